// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig), not served on Maven Central.
package com.umeng.socialize;

/** Holds the WeChat app id and secret the app signs in with. */
public class PlatformConfig {
    public static String weixinId;
    public static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}

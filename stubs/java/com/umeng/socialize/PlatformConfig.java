// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig), not served on Maven Central.
package com.umeng.socialize;

/** Holds the WeChat app id the app signs in with (the secret is not kept). */
public class PlatformConfig {
    public static String weixinId;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
    }
}

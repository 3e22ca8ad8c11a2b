// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA), not served on Maven Central.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("weixin");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

/*
 * Stand-in for Umeng's com.umeng.analytics.MobclickAgent (analytics service, not rebuilt; see UMConfigure): ignores the
 * settings and collects nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}

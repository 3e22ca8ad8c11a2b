/*
 * Stand-in for Umeng's com.umeng.analytics.MobclickAgent (analytics service, not rebuilt; see UMConfigure): keeps the
 * settings and collects nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode;
    public static boolean catchUncaughtExceptions;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }
}

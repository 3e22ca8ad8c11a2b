/*
 * Wraps android.util.Log behind one static switch so that all logging can be turned off at
 * runtime. While the switch is on, each method forwards to the matching Log call and returns its
 * result. While it is off, nothing is written and each method returns -1001 instead of a byte
 * count. The switch starts on, so logs are written until setIsShowLog(false) runs.
 */
package com.solravo.gagaliang.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Starts true, so logging is on from class load until it is turned off.
     */
    private static boolean isShowLog = true;
    /**
     * Negative, so it cannot be mistaken for the non-negative byte count that Log returns.
     */
    private static final int NOT_SHOW_LOG = -1001;

    /**
     * 开发版本使用 LogUtils.setIsShowLog(BuildConfig.DEBUG);
     * 发布版本请在onCreate()调用 LogUtils.setIsShowLog(false);
     */
    public static void setIsShowLog(boolean isShowLog) {
        LogUtils.isShowLog = isShowLog;
    }

    public static int v(String tag, String msg) {
        if (isShowLog()) {
            return Log.v(tag, msg);
        }
        return NOT_SHOW_LOG;
    }

    public static int v(String tag, String msg, Throwable throwable) {
        if (isShowLog()) {
            return Log.v(tag, msg, throwable);
        }
        return NOT_SHOW_LOG;
    }

    public static int d(String tag, String msg) {
        if (isShowLog()) {
            return Log.d(tag, msg);
        }
        return NOT_SHOW_LOG;
    }

    public static int d(String tag, String msg, Throwable throwable) {
        if (isShowLog()) {
            return Log.d(tag, msg, throwable);
        }
        return NOT_SHOW_LOG;
    }

    public static int i(String tag, String msg) {
        if (isShowLog()) {
            // Prefixing "" turns a null tag or message into the text "null" instead of passing
            // null to Log. Only the two-argument i and e methods do this.
            return Log.i("" + tag, "" + msg);
        }
        return NOT_SHOW_LOG;
    }

    public static int i(String tag, String msg, Throwable throwable) {
        if (isShowLog()) {
            return Log.i(tag, msg, throwable);
        }
        return NOT_SHOW_LOG;
    }

    public static int w(String tag, String msg) {
        if (isShowLog()) {
            return Log.w(tag, msg);
        }
        return NOT_SHOW_LOG;
    }

    public static int w(String tag, String msg, Throwable throwable) {
        if (isShowLog()) {
            return Log.w(tag, msg, throwable);
        }
        return NOT_SHOW_LOG;
    }

    public static int w(String tag, Throwable throwable) {
        if (isShowLog()) {
            return Log.w(tag, throwable);
        }
        return NOT_SHOW_LOG;
    }

    public static int e(String tag, String msg) {
        if (isShowLog()) {
            return Log.e("" + tag, "" + msg);
        }
        return NOT_SHOW_LOG;
    }

    public static int e(String tag, String msg, Throwable throwable) {
        if (isShowLog()) {
            return Log.e(tag, msg, throwable);
        }
        return NOT_SHOW_LOG;
    }

    public static int wtf(String tag, String msg) {
        if (isShowLog()) {
            return Log.wtf(tag, msg);
        }
        return NOT_SHOW_LOG;
    }

    public static int wtf(String tag, Throwable throwable) {
        if (isShowLog()) {
            return Log.wtf(tag, throwable);
        }
        return NOT_SHOW_LOG;
    }

    public static int wtf(String tag, String msg, Throwable throwable) {
        if (isShowLog()) {
            return Log.wtf(tag, msg, throwable);
        }
        return NOT_SHOW_LOG;
    }

    public static String getStackTraceString(Throwable throwable) {
        // Not gated by the switch, because it only builds a string and writes nothing.
        return Log.getStackTraceString(throwable);
    }

    /**
     * priority takes the Log level constants such as Log.DEBUG or Log.ERROR.
     */
    public static int println(int priority, String tag, String msg) {
        if (isShowLog()) {
            return Log.println(priority, tag, msg);
        }
        return NOT_SHOW_LOG;
    }

    /**
     * Single read point for the switch, used by every logging method.
     */
    private static boolean isShowLog() {
        if (!isShowLog) {
            return false;
        }
        return true;
    }
}

/*
 * Stand-in for Umeng's analytics set-up, com.umeng.commonsdk.UMConfigure (analytics service, not rebuilt): the served
 * jar fails bytecode verification when Robolectric loads it, so this ignores the settings and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}

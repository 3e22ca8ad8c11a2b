package com.solravo.gagaliang.utils;

import android.os.Build;

/**
 * Returns the device brand string from android.os.Build.BRAND.
 */
public class SystemUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}

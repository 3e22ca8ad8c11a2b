package com.solravo.gagaliang.utils;

import java.util.regex.Pattern;

/**
 * Checks for null or empty text, and for a mobile number of 11 digits starting with 1 and then 3
 * to 9. For example, 13812345678 matches and 12812345678 does not.
 */
public class StringUtilis {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 11-digit mainland mobile number.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}

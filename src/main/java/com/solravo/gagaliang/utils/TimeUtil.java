package com.solravo.gagaliang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text does not match.
     */
    public static Date string2Date(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Time left from now to the given date, as "D天H小时M分钟".
     */
    public static String getDatePoor(Date endDate) {
        long diff = Math.max(0, endDate.getTime() - System.currentTimeMillis());
        long day = diff / (24 * 60 * 60 * 1000L);
        long hour = diff % (24 * 60 * 60 * 1000L) / (60 * 60 * 1000L);
        long min = diff % (60 * 60 * 1000L) / (60 * 1000L);
        return day + "天" + hour + "小时" + min + "分钟";
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" time with the given pattern; the text itself if it does not parse.
     */
    public static String formatTimeDay2(String time, String pattern) {
        Date date = time == null ? null : string2Date(time);
        return date == null ? time : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}

/*
 * Stores and reads values in one private SharedPreferences file. put writes a Boolean as a boolean
 * and any other value as its toString text. get chooses getBoolean or getString by the type of the
 * default passed.
 */
package com.solravo.gagaliang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file holding Strings and Booleans; the type follows the value or default passed.
 */
public class SPUtils {

    private static final String FILE_NAME = "gagaliang_share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but a get made right after already sees the new
        // value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // Any default that is neither Boolean nor String throws ClassCastException here. For
        // example, an Integer 5 stored through put becomes "5" and must be read back with a String
        // default.
        return sp.getString(key, (String) defaultObject);
    }
}

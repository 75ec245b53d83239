package com.mitavio.xinglinmedia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored strings (user ids, login state, caches of replies ...), in one preferences file.
 */
public class SharePreferenceUtil {

    private static final String FILE_NAME = "share_data";

    /**
     * A null value removes the key, so get answers the default again.
     */
    public static void put(Context context, String key, String value) {
        // Private mode: only this app reads the file. Every key lives in this one file.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        sp.edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }
}

/*
 * Writes error-level log messages under the single tag "core".
 */
package com.example.core.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "core";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

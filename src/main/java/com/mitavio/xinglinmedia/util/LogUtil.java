/*
 * Writes debug lines under the fixed TAG through y, and error lines under the caller's tag through
 * e.
 */
package com.mitavio.xinglinmedia.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "xinglin";

    public static void y(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

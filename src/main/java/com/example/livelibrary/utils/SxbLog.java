/*
 * Forwards debug, info and error messages to android.util.Log with the caller's tag, and formats
 * the current time down to the millisecond.
 */
package com.example.livelibrary.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 直播模块的日志
 */
public class SxbLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * 当前时间，精确到毫秒
     */
    public static String getTime() {
        // A new formatter is built on each call, so calls from different threads never share
        // formatter state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }
}

/*
 * Formats and compares times in the yyyy-MM-dd HH:mm:ss pattern, using the device's default locale
 * and time zone.
 */
package com.example.livelibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 预约时间（yyyy-MM-dd HH:mm:ss）的计算
 */
public class TimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间
     */
    public static String getCurrentTimeNow() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * 两个时间相差的毫秒数：endTime 减 startTime，endTime 在后为正
     */
    public static long getMillisecondMinus(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        try {
            // Example: an end 90 seconds after the start gives 90000, and swapping the two gives
            // -90000.
            return format.parse(endTime).getTime() - format.parse(startTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable string gives 0, which cannot be told apart from two equal times.
            return 0;
        }
    }
}

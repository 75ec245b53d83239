/*
 * Turns a "yyyy-MM-dd" date into its weekday name, taken from WEEK.
 */
package com.mitavio.xinglinmedia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * "2019-05-06" gives "星期一".
     */
    public static String dayForWeek(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so minus one indexes WEEK from 0; text that
        // does not start with a date throws ParseException.
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}

package com.mitavio.xinglinmedia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Times as the server writes them: "yyyy-MM-dd HH:mm:ss" (getCurrentTimeNow and
 * getMillisecondMinus come from the live library's TimeUtil).
 */
public class TimeUtil extends com.example.livelibrary.utils.TimeUtil {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Indexed by DAY_OF_WEEK - 1, where Sunday is 1, so Sunday comes first.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getCurrentTimeInString() {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(FORMAT).format(new Date());
    }

    public static long stringToLong(String time, String pattern) throws ParseException {
        // Throws ParseException when time does not match pattern.
        return new SimpleDateFormat(pattern).parse(time).getTime();
    }

    /**
     * Whether the day of time ("yyyy-MM-dd ...") is today.
     */
    public static boolean IsToday(String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing with the date-only pattern reads the leading date and ignores the clock part;
        // formatting both sides again compares the days alone.
        return format.format(format.parse(time)).equals(format.format(new Date()));
    }

    /**
     * "2020-01-02 10:00" gives "周四"; "" when the date can't be read.
     */
    public static String dateToWeek2(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Now plus three days, e.g. the end of a consultation's service time.
     */
    public static String getAfterThreeDay() {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH carries into the month and year, so 30 January plus 3 gives 2
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        return new SimpleDateFormat(FORMAT).format(calendar.getTime());
    }
}

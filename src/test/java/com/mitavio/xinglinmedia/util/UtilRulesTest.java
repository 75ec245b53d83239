/*
 * Pins the results of small helpers that login keys, prices, times and stored strings depend on,
 * run under Robolectric so the preference test has a real Context.
 */
package com.mitavio.xinglinmedia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that login keys, prices, times and stored state rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void md5IsTheKnownDigest() {
        // Digests come back as 32 lowercase hex characters, and an empty input still yields a full
        // digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5ChangeUtil.Md5_32("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5ChangeUtil.Md5_32(""));
    }

    @Test
    public void pricesAddUpExactly() {
        // Delta 0 demands exact results; plain double addition of 0.1 and 0.2 gives
        // 0.30000000000000004, which these helpers avoid.
        assertEquals(0.3, CalculateUtils.add(0.1, 0.2), 0);
        assertEquals(0.7, CalculateUtils.sub(1.0, 0.3), 0);
        assertEquals(59.7, CalculateUtils.mul(19.9, 3), 0);
        assertEquals("59.70", com.example.core.utils.Util.getFloatDotStr(String.valueOf(59.7)));
        // 12345 becomes 1.2 with the 万 unit, keeping one decimal, while 9999 comes back unchanged.
        assertEquals("1.2万", Util.getCoinStr("12345"));
        assertEquals("9999", Util.getCoinStr("9999"));
    }

    @Test
    public void timesAreReadInTheServersFormat() {
        // 10:00:00 to 11:30:00 is 90 minutes, 5400000 ms; an unparseable first time yields 0
        // rather than an exception.
        assertEquals(90 * 60 * 1000L, TimeUtil.getMillisecondMinus("2020-01-02 10:00:00", "2020-01-02 11:30:00"));
        assertEquals(0, TimeUtil.getMillisecondMinus("soon", "2020-01-02 11:30:00"));
        // Input without seconds is read; text that is not a date gives an empty string.
        assertEquals("周四", TimeUtil.dateToWeek2("2020-01-02 10:00"));
        assertEquals("", TimeUtil.dateToWeek2("x"));
        // With the later time first, the gap of 1 h 30 min 5 s comes back as hours, minutes,
        // seconds.
        assertArrayEquals(new int[]{1, 30, 5}, Util.getTimeStamp("2020-01-02 11:30:05", "2020-01-02 10:00:00"));
        // The image name is appended as the img query parameter to a fixed base address.
        assertEquals("http://images.example/image/?img=a.jpg", Util.getImageStr("a.jpg"));
    }

    @Test
    public void weekdayOfADate() throws Exception {
        assertEquals("星期一", DateUtils.dayForWeek("2019-05-06"));
    }

    @Test
    public void storedStringsComeBack() {
        Context context = RuntimeEnvironment.getApplication();
        // A missing key returns the supplied default.
        assertEquals("", SharePreferenceUtil.get(context, "m_UID", ""));
        SharePreferenceUtil.put(context, "m_UID", "42");
        assertEquals("42", SharePreferenceUtil.get(context, "m_UID", ""));
    }
}

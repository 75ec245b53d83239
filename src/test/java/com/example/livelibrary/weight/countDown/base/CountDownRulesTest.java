/*
 * Checks the count-down arithmetic of the live room's views: TimeUtil's difference between two
 * date-time strings, CountDownBaseView's day-and-clock format and CountDownMinuteView's seconds
 * format. It then drives a CountDownMSView through its stages with idle, choosing each wait so the
 * totals land on the planned stage changes.
 */
package com.example.livelibrary.weight.countDown.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Jobs.idle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.example.livelibrary.R;
import com.example.livelibrary.utils.TimeUtil;
import com.example.livelibrary.weight.countDown.CountDownMSView;
import com.example.livelibrary.weight.countDown.CountDownMinuteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The arithmetic of the live room's booking and consultation count-downs. */
@RunWith(RobolectricTestRunner.class)
public class CountDownRulesTest {

    @Test
    public void timesAreFormattedAsTheViewsShowThem() {
        // The difference is end minus start in milliseconds and crosses midnight: 23:59:00 to
        // 00:00:30 the next day is 90 s. An end before the start gives a negative value.
        assertEquals(90000, TimeUtil.getMillisecondMinus("2024-03-01 23:59:00", "2024-03-02 00:00:30"));
        assertEquals(-30000, TimeUtil.getMillisecondMinus("2024-03-01 10:00:30", "2024-03-01 10:00:00"));
        // A start without the time part gives 0 rather than a difference.
        assertEquals(0, TimeUtil.getMillisecondMinus("2024-03-01", "2024-03-01 10:00:00"));
        assertTrue(TimeUtil.getCurrentTimeNow().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // 26 h 3 min 4 s 999 ms reads as 1 day 02:03:04; the leftover 999 ms is dropped, not
        // rounded up.
        assertEquals("01天02:03:04", CountDownBaseView.getDayHourMinuteSecond(((26 * 60 + 3) * 60 + 4) * 1000L + 999));
        assertEquals("12天00:00:00", CountDownBaseView.getDayHourMinuteSecond(12 * 86400000L));
        CountDownMinuteView view = new CountDownMinuteView(RuntimeEnvironment.getApplication(), null);
        // updateMinuteTime takes seconds. 125 s is 02:05 with no hour part, 3725 s adds one hour,
        // and 360000 s keeps all 100 hours instead of turning them into days.
        assertEquals("02:05", view.updateMinuteTime(125));
        assertEquals("01:02:05", view.updateMinuteTime(3725));
        assertEquals("100:00:00", view.updateMinuteTime(360000));
    }

    @Test
    public void consultationCountDownWaitsThenShowsMinutesThenTheTenSecondRing() {
        CountDownMSView ms = new CountDownMSView(RuntimeEnvironment.getApplication(), null);
        boolean[] ended = new boolean[1];
        ms.setListener(() -> ended[0] = true);
        View minute = ms.findViewById(R.id.count_down_minute);
        View second = ms.findViewById(R.id.count_down_second);

        // Starts with 5 min 30 s left, and at that point the minute view stays invisible.
        ms.start(5 * 60000 + 30000);
        assertEquals(View.INVISIBLE, minute.getVisibility());
        // After 31 s, 4:59 remains and the minute view shows.
        idle(31000);
        assertEquals(View.VISIBLE, minute.getVisibility());
        idle(2000);
        assertTrue(((TextView) minute.findViewById(R.id.tv_count_down)).getText().toString().matches("04:5\\d"));
        // This brings the total to 320 s (31 + 2 + 287), leaving 10 s, so the ring view replaces
        // the minute view.
        idle(5 * 60000 - 13000);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(View.GONE, minute.getVisibility());
        // 12 s more passes the end, so the listener has run.
        idle(12000);
        assertTrue(ended[0]);
        // the finished ring's last frame reads 00
        List<String> drawn = new ArrayList<>();
        // The Canvas subclass records every string the ring draws instead of painting it.
        second.findViewById(R.id.count_view).draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals("[00]", drawn.toString());

        // With only 5 s left, start goes straight to the ring view.
        ms.start(5000);
        assertEquals(View.VISIBLE, second.getVisibility());
        ms.cancalTimer();
    }
}

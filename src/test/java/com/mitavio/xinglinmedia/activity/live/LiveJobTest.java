/*
 * Opens LiveActivity the way LiveRegister does for a booking and checks two timings. A booking
 * already running enters the room, links the user and shows the expert's name and first video
 * view. A booking three hours ahead shows the user's own name and a day countdown. enter() builds
 * the booking with times relative to now through at(), lets LiveRegister start the activity, then
 * replays the recorded intent to build a live LiveActivity.
 */
package com.mitavio.xinglinmedia.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.livelibrary.model.OrdinaryUserInfo;
import com.example.livelibrary.utils.TimeUtil;
import com.mitavio.xinglinmedia.R;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.livesdk.ILVLiveManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

/**
 * The live stand-in delivers commands only to the signed-in user, so the other side of the
 * booking is the same account: its link request comes back, is accepted and linked.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobTest {

    /**
     * Formats now plus an offset, negative for the past, as "yyyy-MM-dd HH:mm:ss" in the default
     * locale; at(-60000) is one minute ago.
     */
    private static String at(long fromNowMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + fromNowMillis));
    }

    /** Opens the live room as the appointment list does for a booking from start to end. */
    private static LiveActivity enter(String phone, long start, long end) {
        OrdinaryUserInfo booking = new OrdinaryUserInfo("2000");
        booking.setExpertPhone(phone);
        booking.setUserName("我");
        booking.setStartTime(at(start));
        booking.setEndTime(at(end));
        booking.setTimeId("1");
        booking.setExportUserName("专家甲");
        booking.setExportUserImage("");
        LiveRegister.getInstance().startActivity(booking);
        // LiveRegister's start is recorded on the application's shadow, so the intent is read
        // there and handed to buildActivity to get a running instance.
        Intent intent = shadowOf(Jobs.app()).getNextStartedActivity();
        return Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    @Test
    public void bookingInProgressEntersTheRoomAndLinksWithTheOtherSide() {
        String phone = Jobs.loggedIn();
        // Starting one minute ago and ending ten minutes ahead makes the booking in progress.
        LiveActivity live = enter(phone, -60000, 10 * 60000);
        TextView name = live.findViewById(R.id.tv_user_name);
        Jobs.await(() -> name.getText().toString().equals("专家甲"));
        assertTrue(ILVLiveManager.getInstance().isEnterRoom());
        assertTrue(ILVLiveManager.getInstance().getCurrentLinkedUserArray().contains(phone));
        // The first view in the AV root must be visible once linked.
        assertEquals(View.VISIBLE, ((AVRootView) live.findViewById(R.id.av_root_view)).getViewByIndex(0).getVisibility());

        // full screen hides the record button and the small screen brings it back
        Jobs.tap(live.findViewById(R.id.vmember_fullscreen_btn));
        assertEquals(View.GONE, live.findViewById(R.id.record_btns).getVisibility());
        Jobs.tap(live.findViewById(R.id.tv_small_screen));
        assertEquals(View.VISIBLE, live.findViewById(R.id.record_btns).getVisibility());
    }

    @Test
    public void bookingAheadShowsTheDayCountDownAndWaits() {
        // Starting 3 h plus 5 s ahead leaves a margin for setup and settle time, so the countdown
        // still reads 03:00:0x when checked.
        LiveActivity live = enter(Jobs.loggedIn(), 3 * 3600000 + 5000, 4 * 3600000);
        TextView name = live.findViewById(R.id.tv_user_name);
        Jobs.await(() -> name.getText().toString().equals("我"));
        // Settling after the name appears confirms the screen stays on the user's own name while
        // waiting instead of entering the room.
        Jobs.settle();
        assertEquals("我", name.getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.count_day_view).getVisibility());
        // substring(0, 10) drops the last seconds digit, which depends on how long the test has
        // taken.
        assertEquals("00天03:00:0", ((TextView) live.findViewById(R.id.tv_day_count_down)).getText().toString().substring(0, 10));
    }
}

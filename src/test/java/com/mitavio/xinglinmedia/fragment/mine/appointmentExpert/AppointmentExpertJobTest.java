/*
 * Checks the expert's side of appointments in AppointmentListActivity. In one test, a real booking
 * shows as a row for its day in the unfinished fragment, and tapping it opens ReservationsActivity
 * with that day's bookings. In the other, four hand-built slots are passed straight to both
 * fragments. Rows group by day with the earliest day first, a day's consultation opens
 * LiveActivity with one phone per booking, and past slots appear only under finished. The helpers
 * day and slot build the dates and JSON for those slots relative to today.
 */
package com.mitavio.xinglinmedia.fragment.mine.appointmentExpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.text;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.live.LiveActivity;
import com.mitavio.xinglinmedia.activity.mail.service.ServiceProductJobTest;
import com.mitavio.xinglinmedia.activity.mine.appointment.AppointmentListActivity;
import com.mitavio.xinglinmedia.activity.mine.appointment.reservations.ReservationsActivity;
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;
import com.mitavio.xinglinmedia.fragment.appointment.AppointmentJobTest;
import com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.finshed.AppointmentExpertFinishedFragment;
import com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.unfinish.AppointmentExpertUnfinishFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AppointmentExpertJobTest {

    static RecyclerView laidOut(RecyclerView list) {
        // Measuring and laying out in a 1000×4000 area makes the RecyclerView create views for the
        // rows that fit, so getChildAt can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void expertSeesBookedDaysAndOpensADay() throws Exception {
        Jobs.loggedIn();
        JSONObject slot = AppointmentJobTest.book("101");
        // The first ten characters are the yyyy-MM-dd part of the start time, which is compared
        // with each day row's date text.
        String date = slot.getString("m_StartDateTime").substring(0, 10);
        Jobs.login("13800000101", "123456");
        FragmentActivity a = Robolectric.buildActivity(AppointmentListActivity.class).setup().get();
        View fragment = ServiceProductJobTest.view(a, AppointmentExpertUnfinishFragment.class);
        RecyclerView days = fragment.findViewById(R.id.recycler);
        Jobs.await(() -> days.getAdapter().getItemCount() > 0);
        laidOut(days);
        View day = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            // The last row whose date matches is kept; day stays null if none matches.
            day = date.equals(text(days.getChildAt(i), R.id.tv_date)) ? days.getChildAt(i) : day;
        }
        // The count text has the form of a number followed by 个预约, for example "2个预约".
        assertTrue(text(day, R.id.tv_num).matches("\\d+个预约"));

        Jobs.tap(day);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReservationsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(date, next.getStringExtra("date"));
        boolean found = false;
        for (AppointmentExpertBean.ListBean b : ((AppointmentExpertBean) next.getSerializableExtra("appointment_expert")).getList()) {
            found |= b.getM_ID().equals(slot.getString("m_ID"));
        }
        assertTrue(found);
    }

    static String day(int days, String time) {
        // The long literal keeps days × 86400000 from overflowing int. For example, day(1,
        // "09:00") gives tomorrow's date followed by " 09:00:00", and a negative days value gives
        // a past date.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L)) + " " + time + ":00";
    }

    static String slot(int id, int days, String start, String end) {
        // The id also ends the doctor's mobile number: slot 3 gets "13900000003".
        return "{\"m_ID\":\"" + id + "\",\"m_StartDateTime\":\"" + day(days, start) + "\",\"m_EndDateTime\":\"" + day(days, end)
                + "\",\"m_Doctor\":{\"m_Name\":\"张三\",\"m_Mobile\":\"1390000000" + id + "\",\"m_Photo\":[]}}";
    }

    @Test
    public void bookingsGroupByDayEarliestFirstAndEndedOnesMoveToFinished() {
        Jobs.login("13800000101", "123456");
        FragmentActivity a = Robolectric.buildActivity(AppointmentListActivity.class).setup().get();
        // Replies to the screen's own requests land here first, so they cannot replace the bean
        // passed in below after it is shown.
        Jobs.settle();
        // Slots 2 and 3 fall tomorrow (10:00 and 09:00), slot 1 in two days, and slot 4 yesterday,
        // so both the ordering and the finished split are exercised.
        AppointmentExpertBean bean = JSON.parseObject("{\"list\":[" + slot(1, 2, "14:00", "14:30") + "," + slot(2, 1, "10:00", "10:30") + ","
                + slot(3, 1, "09:00", "09:30") + "," + slot(4, -1, "09:00", "09:30") + "]}", AppointmentExpertBean.class);
        AppointmentExpertUnfinishFragment waiting = (AppointmentExpertUnfinishFragment) ServiceProductJobTest.fragment(a, AppointmentExpertUnfinishFragment.class);
        waiting.getReservationMeListSuccess(bean);
        RecyclerView days = laidOut(waiting.getView().findViewById(R.id.recycler));
        // Tomorrow's two slots share one row, and the day after has the other, giving 2 rows;
        // yesterday's slot is not shown here.
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(day(1, "09:00").substring(0, 10), text(days.getChildAt(0), R.id.tv_date));
        assertEquals("2个预约", text(days.getChildAt(0), R.id.tv_num));
        // The time span runs from the day's earliest start, 09:00 in slot 3, to its latest end,
        // 10:30 in slot 2.
        assertEquals("09:00-10:30", text(days.getChildAt(0), R.id.tv_time));
        assertEquals("1个预约", text(days.getChildAt(1), R.id.tv_num));

        Jobs.tap(days.getChildAt(0).findViewById(R.id.tv_consultation));
        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // Tomorrow's row holds two bookings, so two phone entries go to the live screen.
        assertEquals(2, ((List<?>) live.getSerializableExtra("userPhone")).size());

        AppointmentExpertFinishedFragment finished = (AppointmentExpertFinishedFragment) ServiceProductJobTest.fragment(a, AppointmentExpertFinishedFragment.class);
        finished.getReservationMeListSuccess(bean);
        RecyclerView ended = laidOut(finished.getView().findViewById(R.id.recycler2));
        // Only yesterday's slot 4 has ended, so the finished list has a single day row.
        assertEquals(1, ended.getAdapter().getItemCount());
        assertEquals(day(-1, "09:00").substring(0, 10), text(ended.getChildAt(0), R.id.tv_date));
    }
}

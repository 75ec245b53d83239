/*
 * Checks DoctorReservationActivity, where each day row has a state label, a price line and a
 * nested list of time slots. The first test picks a free slot of expert 101 and confirms it in a
 * popup. It expects a toast, AppointmentListActivity, a server reservation and the day row
 * relabelled with the booked time. The second test books the slots of expert 102 through the API
 * and checks that the day reads full and that tapping a slot opens no popup.
 */
package com.mitavio.xinglinmedia.activity.doctorReservation;

import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.started;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;
import static testsupport.Jobs.uid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.appointment.AppointmentListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class DoctorReservationJobTest {

    /** The expert's slots screen, as the expert lists open it. */
    private static Activity open(String expert) {
        // The expert id goes under the extra key "export_id", the key the expert lists use.
        return Robolectric.buildActivity(DoctorReservationActivity.class, new Intent().putExtra("export_id", expert)).setup().get();
    }

    /** The first day row that reads state, once the slots have loaded. */
    private static View day(Activity screen, String state) {
        RecyclerView days = screen.findViewById(R.id.rec_reservation);
        View[] found = new View[1];
        Jobs.await(() -> {
            for (int i = 0; days.getAdapter() != null && i < days.getAdapter().getItemCount() && found[0] == null; i++) {
                found[0] = state.equals(text(row(days, i), R.id.tv_reservation)) ? days.getChildAt(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void bookingAFreeSlotOpensTheAppointmentsAndTheDayShowsItBooked() throws Exception {
        Jobs.loggedIn();
        Activity screen = open("101");
        RecyclerView slots = day(screen, "可预约").findViewById(R.id.rec_hosptial);
        assertEquals("王建国", text(screen.getWindow().getDecorView(), R.id.tv_doctor_name));
        assertEquals("省级名医", text(screen.getWindow().getDecorView(), R.id.tv_expert_name));
        // Steps past slot rows whose time text is not in the form "09:00-09:30" and stops at the
        // first one that is.
        int free = 0;
        while (!text(row(slots, free), R.id.tv_time).matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d")) {
            free++;
        }
        String time = text(row(slots, free), R.id.tv_time);
        // Tapping the slot's background opens the confirm popup that the next lines read from the
        // application shadow.
        tap(row(slots, free).findViewById(R.id.linear_back));
        row(slots, free);
        tapToOpen(shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_carry_out));
        // The toast is polled because the booking reply arrives asynchronously.
        Jobs.await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AppointmentListActivity.class.getName(), started().getComponent().getClassName());
        JSONObject mine = reply(api().getMyReservationList(Jobs.map("uid", uid()))).getJSONArray("list").getJSONObject(0);
        assertEquals("101", mine.getString("m_ExpertUID"));
        // The booked day shows the time read before the tap, so the text must read exactly
        // "您已预约09:00-09:30的会诊" when that was the slot.
        assertEquals("您已预约" + time + "的会诊", text(day(screen, "已预约"), R.id.tv_price));
    }

    @Test
    public void aDayBookedUpByOthersIsFullAndItsSlotsCannotBeChosen() throws Exception {
        Jobs.loggedIn();
        // getReservationMessage lists the slots of expert 102, and each is booked by its m_ID, so
        // the day has no free slot left.
        JSONArray list = reply(api().getReservationMessage(Jobs.map("expertid", "102", "uid", uid()))).getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            api().reservationDoctor(Jobs.map("uid", uid(), "timeid", list.getJSONObject(i).getString("m_ID"))).blockingFirst();
        }
        Jobs.loggedIn();
        View day = day(open("102"), "已约满");
        assertEquals("抱歉，已约满", text(day, R.id.tv_price));
        RecyclerView slots = day.findViewById(R.id.rec_hosptial);
        tap(row(slots, 0).findViewById(R.id.linear_back));
        row(slots, 0);
        // No popup has been shown anywhere in this test, so null proves the tap on a slot of the
        // full day opened none.
        assertNull(shadowOf(Jobs.app()).getLatestPopupWindow());
    }
}

/*
 * Follows one medical record from the booker to the expert. A new user is renamed through api3,
 * books a slot with the expert and uploads a record for it. The test then logs in as the expert
 * and opens AppointmentActivity. It finds the booker's row among the bookings and taps
 * reservation. That must open UploadReservationActivity for the same timeid, with the record
 * filled in and the summary field not editable.
 */
package com.mitavio.xinglinmedia.fragment.homePage.expertDoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.Jobs.api3;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.appointment.AppointmentActivity;
import com.mitavio.xinglinmedia.activity.reservationInformation.UploadReservationActivity;
import com.mitavio.xinglinmedia.activity.reservationInformation.UploadReservationJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class HomePageExpertJobTest {

    /** The expert's row of the booking by the doctor named name, once the bookings have loaded. */
    private static View booking(ExpandableListView list, String name) {
        // A one-element array lets the lambda passed to await store its result, since a captured
        // local must be effectively final.
        View[] found = new View[1];
        Jobs.await(() -> {
            // Each pass expands every group, so child rows exist, then measures and lays out a
            // 1000×20000 area so those rows get views.
            for (int g = 0; list.getExpandableListAdapter() != null && g < list.getExpandableListAdapter().getGroupCount(); g++) {
                list.expandGroup(g);
            }
            list.measure(0, 0);
            list.layout(0, 0, 1000, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View doctor = list.getChildAt(i).findViewById(R.id.tv_doctor);
                // A row matches when its doctor text starts with name; a later match replaces an
                // earlier one, and found stays null until some row matches.
                found[0] = doctor != null && text(list.getChildAt(i), R.id.tv_doctor).startsWith(name) ? list.getChildAt(i) : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theExpertOpensTheRecordABookerUploadedReadOnly() throws Exception {
        String phone = Jobs.newUser();
        String booker = reply(api().login(Jobs.map("uname", phone, "upwd", "123456"))).getString("m_UID");
        // The name ends with the phone number's digits from index 7 on, so bookers from different
        // runs have different names.
        String name = "赵医生" + phone.substring(7);
        api3("c", "userinfo", "f", "save", "uid", booker, "name", name);
        String slot = UploadReservationJobTest.book(booker);
        reply(api().uploadMedicalRecord(Jobs.map("uid", booker, "timeid", slot, "brief", "反复胸痛三月", "treatment", "冠心病", "reportimages", "")));

        // Switching to the expert's account before AppointmentActivity is built makes the screen
        // load that expert's bookings.
        Jobs.login("13800000101", "123456");
        Activity home = Robolectric.buildActivity(AppointmentActivity.class).setup().get();
        Intent next = tapToOpen(booking(home.findViewById(R.id.home_ex_listview), name).findViewById(R.id.linear_reservation));
        assertEquals(UploadReservationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(slot, next.getStringExtra("timeid"));

        Activity record = Robolectric.buildActivity(UploadReservationActivity.class, next).setup().get();
        EditText brief = record.findViewById(R.id.edit_case_summary);
        Jobs.await(() -> "反复胸痛三月".equals(brief.getText().toString()));
        assertEquals(name, text(record.getWindow().getDecorView(), R.id.tv_doctor_name));
        assertEquals(next.getStringExtra("date"), text(record.getWindow().getDecorView(), R.id.tv_date));
        // A null key listener means the summary field takes no typing, so the expert sees the
        // record read-only.
        assertNull(brief.getKeyListener());
    }
}

/*
 * Checks ExpertListActivity. The left list holds departments, the right list holds the experts of
 * the chosen one, and tapping an expert starts DoctorReservationActivity with that expert's id.
 */
package com.mitavio.xinglinmedia.activity.metting.expertList;

import static com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.doctorReservation.DoctorReservationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ExpertListJobTest {

    @Test
    public void choosingADepartmentShowsItsExpertsAndOneCanBeBooked() {
        Jobs.loggedIn();
        ExpertListActivity activity = Robolectric.buildActivity(ExpertListActivity.class).setup().get();
        RecyclerView departments = activity.findViewById(R.id.recycler_left);
        RecyclerView experts = activity.findViewById(R.id.recycler_right);
        // Only the department list is awaited. The expert list is read without a further wait, so
        // it must already be filled by the time the departments are.
        Jobs.await(() -> departments.getAdapter().getItemCount() == 5);
        assertEquals("科室", text(item(departments, 0), R.id.tv_department));
        assertEquals(1, experts.getAdapter().getItemCount());
        assertEquals("王建国", text(item(experts, 0), R.id.tv_name));
        item(departments, 2).performClick();
        // Counts are read straight after each click, so switching departments filters the experts
        // without a new wait; the department at position 3 has no experts.
        assertEquals(1, experts.getAdapter().getItemCount());
        assertEquals("李秀梅", text(item(experts, 0), R.id.tv_name));
        item(departments, 3).performClick();
        assertEquals(0, experts.getAdapter().getItemCount());
        item(departments, 2).performClick();
        item(experts, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorReservationActivity.class.getName(), next.getComponent().getClassName());
        // The expert's id travels as a string extra under the key export_id.
        assertEquals("102", next.getStringExtra("export_id"));
    }
}

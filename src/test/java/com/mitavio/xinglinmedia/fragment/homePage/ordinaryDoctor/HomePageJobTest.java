/*
 * Logs in, opens the appointment home and reads the first expert card in its pager. The card must
 * show the doctor's name and hospital, and tapping reserve on it must open
 * DoctorReservationActivity for expert "101".
 */
package com.mitavio.xinglinmedia.fragment.homePage.ordinaryDoctor;

import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.doctorReservation.DoctorReservationActivity;
import com.mitavio.xinglinmedia.activity.metting.appointment.AppointmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class HomePageJobTest {

    /** The expert shown first on the appointment home, once the experts have loaded. */
    private static View expert() {
        ViewPager pager = Robolectric.buildActivity(AppointmentActivity.class).setup().get().findViewById(R.id.home_view_pager);
        // The pager has no child views until its adapter holds at least one page and it has been
        // measured and laid out; after that, getChildAt(0) is the first card.
        Jobs.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        pager.measure(0, 0);
        pager.layout(0, 0, 1000, 1000);
        return pager.getChildAt(0);
    }

    @Test
    public void reservingTheShownExpertOpensTheExpertsSlots() {
        Jobs.loggedIn();
        View expert = expert();
        assertEquals("王建国", text(expert, R.id.tv_doctor_name));
        assertEquals("杭州市第一人民医院", text(expert, R.id.tv_doctor_position));
        Intent next = tapToOpen(expert.findViewById(R.id.iv_reservation));
        assertEquals(DoctorReservationActivity.class.getName(), next.getComponent().getClassName());
        // The expert's id travels under the extra key "export_id".
        assertEquals("101", next.getStringExtra("export_id"));
    }
}

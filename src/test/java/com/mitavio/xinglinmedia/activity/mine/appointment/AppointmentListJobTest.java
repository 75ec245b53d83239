/*
 * Checks which two fragments AppointmentListActivity puts in its ViewPager, depending on the
 * m_UserType shared preference. A plain logged-in user gets the unfinished and finished
 * appointment fragments, the second carrying key_appointment_type 1. After m_UserType is set to
 * "1000", a freshly built activity gets the expert variants. The back image finishes the screen.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Jobs.tap;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.fragment.appointment.finished.AppointmentFinishedFragment;
import com.mitavio.xinglinmedia.fragment.appointment.unfinish.AppointmentUnFinishFragment;
import com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.finshed.AppointmentExpertFinishedFragment;
import com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.unfinish.AppointmentExpertUnfinishFragment;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AppointmentListJobTest {

    @Test
    public void tabsHoldTheUsersOrTheExpertsAppointments() {
        Jobs.loggedIn();
        AppointmentListActivity user = Robolectric.buildActivity(AppointmentListActivity.class).setup().get();
        NormalPagerAdapter pages = (NormalPagerAdapter) ((ViewPager) user.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof AppointmentUnFinishFragment);
        assertTrue(pages.getItem(1) instanceof AppointmentFinishedFragment);
        // The finished page is told apart by key_appointment_type 1 in its arguments.
        assertEquals(1, pages.getItem(1).getArguments().getInt("key_appointment_type"));
        tap(user.findViewById(R.id.img_finish));
        assertTrue(user.isFinishing());

        // The pages are chosen when an activity is set up, so the preference is written before a
        // second activity is built. The first one keeps its pages.
        SharePreferenceUtil.put(Jobs.app(), "m_UserType", "1000");
        PagerAdapter expert = ((ViewPager) Robolectric.buildActivity(AppointmentListActivity.class).setup().get()
                .findViewById(R.id.view_pager)).getAdapter();
        assertTrue(((NormalPagerAdapter) expert).getItem(0) instanceof AppointmentExpertUnfinishFragment);
        assertTrue(((NormalPagerAdapter) expert).getItem(1) instanceof AppointmentExpertFinishedFragment);
    }
}

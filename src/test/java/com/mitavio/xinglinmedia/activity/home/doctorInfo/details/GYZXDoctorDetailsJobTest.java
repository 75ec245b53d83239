/*
 * Opens doctor 203's screen, taps its doctor detail block and builds GYZXDoctorDetailsActivity
 * from the intent that tap starts. It then checks the name, department, hospital, specialities and
 * honours shown, with "暂无" where the doctor has no honours.
 */
package com.mitavio.xinglinmedia.activity.home.doctorInfo.details;

import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.content.Intent;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.doctorInfo.DoctorAskJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class GYZXDoctorDetailsJobTest {

    @Test
    public void theDoctorsFullProfileOpensFromTheDoctorScreen() {
        Jobs.start();
        // open waits until the name has loaded, so the tap goes to a screen that already holds the
        // doctor.
        Intent next = tapToOpen(DoctorAskJobTest.open("203", "陈志强").findViewById(R.id.lin_doctor_detail));
        assertEquals(GYZXDoctorDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent gives the profile screen exactly the extras the doctor
        // screen passed.
        View screen = Robolectric.buildActivity(GYZXDoctorDetailsActivity.class, next).setup().get().getWindow().getDecorView();
        assertEquals("陈志强", text(screen, R.id.tv_name));
        assertEquals("骨科", text(screen, R.id.tv_keshi));
        assertEquals("宁波市中医院", text(screen, R.id.tv_hospital));
        // The specialities show as one comma-joined string.
        assertEquals("运动损伤,颈椎病", text(screen, R.id.tv_speciality));
        assertEquals("暂无", text(screen, R.id.tv_honor));
    }
}

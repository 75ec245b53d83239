package com.mitavio.xinglinmedia.activity.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;

import android.content.Intent;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    private static String allowConsult(String doctorId) throws Exception {
        return Jobs.api3("c", "doctorinfo", "f", "Run", "id", doctorId).getJSONObject("data").getString("m_AllowConsult");
    }

    @Test
    public void logoutForgetsTheAccountAndClosesSettings() {
        MineJobs.loggedIn("个人");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, MineJobs.fromMine("1000", R.id.img_setting)).setup().get();
        tap(screen.findViewById(R.id.tv_login_out));
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_right).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("", SharePreferenceUtil.get(Jobs.app(), "m_UID", "x"));
        assertEquals("", SharePreferenceUtil.get(Jobs.app(), "password", "x"));
    }

    @Test
    public void aCertifiedDoctorSwitchesOnlineConsultingOnAndOffAgain() throws Exception {
        MineJobs.loggedIn("医生");
        Intent intent = MineJobs.fromMine("2000", R.id.img_setting);
        String doctorId = intent.getStringExtra("doctor_id");
        // certification is the back office's: for a certified doctor with a speciality the mine tab passes true
        intent.putExtra("doctor_can_ask_free", true);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        View control = screen.findViewById(R.id.img_control);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frame_ask).getVisibility());
        assertFalse(control.isSelected());

        tap(control);
        Jobs.await(control::isSelected);
        assertEquals("1", allowConsult(doctorId));
        tap(control);
        Jobs.await(() -> !control.isSelected());
        assertEquals("0", allowConsult(doctorId));
    }
}

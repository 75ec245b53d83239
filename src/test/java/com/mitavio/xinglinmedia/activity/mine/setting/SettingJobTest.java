/*
 * Drives the settings screen, as the mine tab opens it, for three roles. Logout is confirmed in a
 * popup and must close the screen and clear the stored uid and password. A doctor allowed free
 * asking turns online consulting on and off, and each change is read back from the server. The
 * update check runs against the server's published version, first set equal to the app's
 * versionCode and then one higher.
 */
package com.mitavio.xinglinmedia.activity.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    /**
     * Reads a doctor's m_AllowConsult flag from the server: the string 1 when consulting is on and
     * 0 when it is off.
     */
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
        // Passing x as the fallback means that a missing key would fail these checks.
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
        // With that extra set to true, the consult frame shows and the switch starts off.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frame_ask).getVisibility());
        assertFalse(control.isSelected());

        tap(control);
        // The server flag is read only after the switch has flipped, so the read sees the update.
        Jobs.await(control::isSelected);
        assertEquals("1", allowConsult(doctorId));
        tap(control);
        Jobs.await(() -> !control.isSelected());
        assertEquals("0", allowConsult(doctorId));
    }

    /** 检查更新 asks the server (over HTTPS) for the newest version and compares it with the app's own versionCode. */
    @Test
    public void checkingForUpdatesSaysUpToDateOrOffersTheNewerVersion() throws Exception {
        MineJobs.loggedIn("个人");
        shadowOf(Jobs.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, MineJobs.fromMine("1000", R.id.img_setting)).setup().get();
        // The app's own versionCode is the reference. Publishing the same value must produce the
        // up-to-date toast, and publishing one more must offer the update.
        int app = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionCode;
        // newVersion returns the previously published version. The finally block restores it so
        // that later tests see the server unchanged.
        String published = StandInServer.newVersion(String.valueOf(app));
        try {
            tap(screen.findViewById(R.id.tv_update));
            Jobs.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            StandInServer.newVersion(String.valueOf(app + 1));
            tap(screen.findViewById(R.id.tv_update));
            Jobs.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(update.isShowing());
            assertEquals("修复已知问题，提升稳定性", shadowOf(update).getMessage().toString());
        } finally {
            StandInServer.newVersion(published);
        }
    }
}

/*
 * Tests the personal settings screen as the mine tab opens it. save taps the right button,
 * confirms through the latest popup window's iv_right and waits for the screen to finish; stored
 * reads one field of the current user's userinfo back from the server. The tests cover a rename, a
 * chosen sex that must survive a later save which does not touch it, and the doctor's day picker.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class UserSettingJobTest {

    private static UserSettingActivity open() {
        return Robolectric.buildActivity(UserSettingActivity.class, MineJobs.fromMine("1000", R.id.lin_user)).setup().get();
    }

    private static void save(UserSettingActivity screen) {
        screen.findViewById(R.id.tv_right).performClick();
        // The popup is taken as the application's latest popup window, so this lookup must follow
        // the tap on tv_right directly.
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_right).performClick();
        Jobs.await(screen::isFinishing);
    }

    private static String stored(String field) throws Exception {
        return Jobs.api3("c", "userinfo", "f", "Run", "uid", Jobs.uid()).getJSONObject("data").getString(field);
    }

    @Test
    public void aPatientRenamesHimselfAndTheServerKeepsTheName() throws Exception {
        MineJobs.loggedIn("个人");
        UserSettingActivity screen = open();
        ((EditText) screen.findViewById(R.id.tv_user_name)).setText("李小明");
        save(screen);
        assertEquals("李小明", stored("m_Name"));
    }

    @Test
    public void savingAgainKeepsTheSexThatWasChosen() throws Exception {
        MineJobs.loggedIn("个人");
        UserSettingActivity screen = open();
        screen.findViewById(R.id.tv_user_sex).performClick();
        // Choosing tv_man is stored as m_Sex "1".
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_man).performClick();
        save(screen);
        assertEquals("1", stored("m_Sex"));

        // A fresh screen loads the saved profile; saving only a name change must keep m_Sex at "1"
        // instead of resetting it.
        screen = open();
        ((EditText) screen.findViewById(R.id.tv_user_name)).setText("李小明");
        save(screen);
        assertEquals("1", stored("m_Sex"));
    }

    @Test
    public void theDayPickerStillOpensOnceEveryDayIsTaken() {
        MineJobs.loggedIn("医生");
        // This test opens the screen with "2000" and a doctor account, where the other tests use
        // "1000" and a patient.
        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class, MineJobs.fromMine("2000", R.id.lin_user)).setup().get();
        // Eight rounds of opening the picker and confirming, one more than the days of a week; the
        // picker must still open on the last round and the label ends at "星期日".
        for (int day = 0; day < 8; day++) {
            Jobs.tap(screen.findViewById(R.id.tv_date));
            Jobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_titlebar_ok));
        }
        assertEquals("星期日", ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
    }
}

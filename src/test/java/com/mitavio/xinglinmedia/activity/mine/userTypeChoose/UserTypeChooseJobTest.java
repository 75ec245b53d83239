/*
 * A logged-in user with role 0 taps the user entry on the mine tab and reaches the type chooser.
 * Choosing doctor and confirming the popup must close the chooser and start the main screen on tab
 * 4. It must also record role 2000 both in shared preferences and on the server.
 */
package com.mitavio.xinglinmedia.activity.mine.userTypeChoose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class UserTypeChooseJobTest {

    @Test
    public void aNewUserChoosesDoctorAndReturnsToTheMineTab() throws Exception {
        Jobs.loggedIn();
        // With role 0, the user entry leads to the chooser rather than to a settings form.
        Intent choose = MineJobs.fromMine("0", R.id.lin_user);
        assertEquals(UserTypeChooseActivity.class.getName(), choose.getComponent().getClassName());

        UserTypeChooseActivity screen = Robolectric.buildActivity(UserTypeChooseActivity.class, choose).setup().get();
        screen.findViewById(R.id.tv_doctor).performClick();
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_right).performClick();
        Jobs.await(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity3.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("tab_main", 0));
        assertEquals("2000", SharePreferenceUtil.get(Jobs.app(), "role", ""));
        assertEquals("2000", Jobs.api3("c", "userinfo", "f", "Run", "uid", Jobs.uid())
                .getJSONObject("data").getString("m_Role"));
    }
}

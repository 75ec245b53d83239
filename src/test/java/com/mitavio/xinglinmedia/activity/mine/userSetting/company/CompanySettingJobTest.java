/*
 * As a logged-in company, opens the company profile form from the mine tab, fills in the name,
 * phone and leader fields, and saves. Once the screen finishes, it reads the user record from the
 * server to check that each field landed under its own key.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.company;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class CompanySettingJobTest {

    @Test
    public void aCompanySavesItsProfile() throws Exception {
        String uid = MineJobs.loggedIn("企业");
        CompanySettingActivity screen = Robolectric.buildActivity(CompanySettingActivity.class,
                MineJobs.fromMine("4000", R.id.lin_user)).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("康泰医疗器械");
        ((EditText) screen.findViewById(R.id.edit_company_phone)).setText("0571-86660000");
        ((EditText) screen.findViewById(R.id.edit_boss_name)).setText("周立");
        screen.findViewById(R.id.tv_right).performClick();
        Jobs.await(screen::isFinishing);
        // The uid returned by loggedIn is the one queried, so the saved profile is read from the
        // same account.
        JSONObject data = Jobs.api3("c", "userinfo", "f", "Run", "uid", uid).getJSONObject("data");
        assertEquals("康泰医疗器械", data.getString("m_EnterpriseName"));
        assertEquals("0571-86660000", data.getString("m_Tel"));
        assertEquals("周立", data.getString("m_LeaderName"));
    }
}

/*
 * Tests the hospital settings screen. open logs in a hospital account through MineJobs.loggedIn,
 * reads its m_HospitalID from the userinfo Run call, adds each given department with the name plus
 * "简介" as its brief, and builds the screen with the intent the mine tab uses;
 * ProductCanEditJobTest calls it with no departments, so that loop adds nothing.
 * aHospitalSavesItsProfile fills the text fields, adds two leader rows, picks a logo and then a
 * leader photo while the logo upload is still running, saves, and reads the whole profile back
 * from the server.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class HospitalSettingJobTest {

    /** A new hospital account with these departments, and its settings screen as the mine tab opens it. */
    public static HospitalSettingActivity open(String... departments) throws Exception {
        String uid = MineJobs.loggedIn("医院");
        String hid = Jobs.api3("c", "userinfo", "f", "Run", "uid", uid).getJSONObject("data").getString("m_HospitalID");
        for (String d : departments) {
            Jobs.api3("c", "department", "f", "HospitalAddDepartment", "hospitalid", hid, "departmentname", d, "brief", d + "简介");
        }
        return Robolectric.buildActivity(HospitalSettingActivity.class, MineJobs.fromMine("3000", R.id.lin_user)).setup().get();
    }

    @Test
    public void aHospitalSavesItsProfile() throws Exception {
        HospitalSettingActivity screen = open();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("仁和医院");
        ((EditText) screen.findViewById(R.id.edit_level)).setText("二级甲等");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("0571-88886666");
        // of two leaders added on the screen, the second gets a photo and a brief with quotes in it
        Jobs.start();
        Jobs.tap(screen.findViewById(R.id.img_add_leader));
        // Two taps give two leader rows; the test works on index 1, the second.
        Jobs.tap(screen.findViewById(R.id.img_add_leader));
        RecyclerView leaders = screen.findViewById(R.id.recycler);
        // the logo is picked first, and the leader's photo while the logo's upload is on its way
        Jobs.tap(screen.findViewById(R.id.linear_user_image));
        File logo = new File(Jobs.app().getCacheDir(), "logo.png");
        Files.write(logo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
        // The tap on linear_user_image comes before this takeSuccess, as in a real pick; the
        // leader photo below follows its own img_leader tap the same way.
        screen.takeSuccess(TResult.of(TImage.of(logo.getPath())));
        Jobs.tap(CirclesJobTest.item(leaders, 1).findViewById(R.id.img_leader));
        File photo = new File(Jobs.app().getCacheDir(), "leader.png");
        // This file is one byte shorter than the logo, so the two uploads carry different content.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        screen.takeSuccess(TResult.of(TImage.of(photo.getPath())));
        // Both overlapping uploads are settled before the leader's name and brief are typed.
        Jobs.settle();
        ((EditText) CirclesJobTest.item(leaders, 1).findViewById(R.id.edit_leader_name)).setText("周明");
        ((EditText) CirclesJobTest.item(leaders, 1).findViewById(R.id.edit_leader_info)).setText("牵头建设\"胸痛中心\"");
        screen.findViewById(R.id.tv_right).performClick();
        Jobs.await(screen::isFinishing);
        // Reads back the account open created, through Jobs.uid().
        JSONObject data = Jobs.api3("c", "userinfo", "f", "Run", "uid", Jobs.uid()).getJSONObject("data");
        assertEquals("仁和医院", data.getString("m_HospitalName"));
        assertEquals("二级甲等", data.getString("m_HospitalLevel"));
        assertEquals("0571-88886666", data.getString("m_Tel"));
        JSONObject leader = data.getJSONArray("m_LeaderList").getJSONObject(1);
        assertEquals("周明", leader.getString("m_Name"));
        assertEquals("牵头建设\"胸痛中心\"", leader.getString("m_Brief"));
        // Logo and leader photo are each stored as digit-only ids, and they must differ, so the
        // overlapping uploads were not swapped or merged.
        assertTrue(leader.getString("m_Photo").matches("\\d+"));
        assertTrue(data.getString("m_Logo").matches("\\d+"));
        assertNotEquals(data.getString("m_Logo"), leader.getString("m_Photo"));
    }
}

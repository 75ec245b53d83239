/*
 * Reaches the add-department form the way a hospital does: from hospital settings to the
 * departments screen, then through its right-hand button, whose started intent builds the form.
 * After the name and brief are saved and the form finishes with a success toast, the hospital's
 * first department on the server must hold them.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.HospitalSettingJobTest;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.department.HospSettingDepartmentActivity;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.department.HospSettingDepartmentJobTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AddDepartmentJobTest {

    @Test
    public void aHospitalAddsADepartment() throws Exception {
        // The settings are opened with no department names given, and the new department is then
        // read back at index 0 of m_DepartmentList.
        HospSettingDepartmentActivity list = HospSettingDepartmentJobTest.open(HospitalSettingJobTest.open());
        list.findViewById(R.id.tv_right).performClick();
        // The form is built from the intent the list started, so it receives whatever extras the
        // list passes.
        AddDepartmentActivity form = Robolectric.buildActivity(AddDepartmentActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.edit_name)).setText("康复科");
        ((EditText) form.findViewById(R.id.edit_details)).setText("术后及运动损伤康复");
        form.findViewById(R.id.tv_right).performClick();
        Jobs.await(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String uid = Jobs.uid();
        JSONObject dep = Jobs.api3("c", "userinfo", "f", "Run", "uid", uid)
                .getJSONObject("data").getJSONArray("m_DepartmentList").getJSONObject(0);
        assertEquals("康复科", dep.getString("m_DepartmentName"));
        assertEquals("术后及运动损伤康复", dep.getString("m_Brief"));
    }
}

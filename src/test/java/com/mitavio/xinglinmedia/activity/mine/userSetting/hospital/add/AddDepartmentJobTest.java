package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.HospitalSettingJobTest;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.department.HospSettingDepartmentActivity;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.department.HospSettingDepartmentJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AddDepartmentJobTest {

    @Test
    public void aHospitalAddsADepartment() {
        HospSettingDepartmentActivity list = HospSettingDepartmentJobTest.open(HospitalSettingJobTest.open());
        list.findViewById(R.id.tv_right).performClick();
        AddDepartmentActivity form = Robolectric.buildActivity(AddDepartmentActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.edit_name)).setText("康复科");
        ((EditText) form.findViewById(R.id.edit_details)).setText("术后及运动损伤康复");
        form.findViewById(R.id.tv_right).performClick();
        String uid = MineJobs.uid();
        Jobs.await(() -> MineJobs.v3("c", "userinfo", "f", "Run", "uid", uid).contains("康复科"));
        JSONObject dep = JSON.parseObject(MineJobs.v3("c", "userinfo", "f", "Run", "uid", uid))
                .getJSONObject("data").getJSONArray("m_DepartmentList").getJSONObject(0);
        assertEquals("康复科", dep.getString("m_DepartmentName"));
        assertEquals("术后及运动损伤康复", dep.getString("m_Brief"));
    }
}

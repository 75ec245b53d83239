/*
 * Checks the hospital's department list. The screen is built with the three extras a hospital
 * search result passes and must load exactly two departments in order. Tapping the second must
 * start the department detail screen with that department's bean and the hospital extras carried
 * through unchanged.
 */
package com.mitavio.xinglinmedia.activity.home.keShi.all;

import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.keShi.KeShiSubActivity;
import com.mitavio.xinglinmedia.bean.HospitalInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class KeShiAllJobTest {

    @Test
    public void aHospitalsDepartmentsOpenTheTappedDepartmentOfThatHospital() {
        Jobs.start();
        Activity screen = Robolectric.buildActivity(KeShiAllActivity.class, new Intent()
                .putExtra("hospital_id", "2").putExtra("images", "hosp_2").putExtra("hospital_level", "三级乙等")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Waiting for exactly two rows also fixes the order that the two name checks rely on.
        Jobs.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("消化内科", text(row(list, 0), R.id.tv_name));
        assertEquals("骨科", text(row(list, 1), R.id.tv_name));

        Intent next = tapToOpen(row(list, 1));
        assertEquals(KeShiSubActivity.class.getName(), next.getComponent().getClassName());
        // The department travels as a Serializable extra, so it is read back and cast; id 3 is the
        // one KeShiSubJobTest opens.
        HospitalInfoBean.DepartmentsBean department = (HospitalInfoBean.DepartmentsBean) next.getSerializableExtra("DepartmentsBean");
        assertEquals("3", department.getM_DepartmentID());
        assertEquals("骨科", department.getM_DepartmentName());
        assertEquals("2", next.getStringExtra("hospital_id"));
        assertEquals("三级乙等", next.getStringExtra("hospital_level"));
        assertEquals("hosp_2", next.getStringExtra("images"));
    }
}

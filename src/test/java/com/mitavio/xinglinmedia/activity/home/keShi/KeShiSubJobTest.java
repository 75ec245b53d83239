/*
 * Drives the department detail screen under Robolectric. open() builds a department bean and the
 * hospital extras the department list hands over, then builds the activity. Each test waits for
 * the asynchronous load before checking anything. The first test checks the brief, the level, the
 * first doctor row and the intent a tap on that row starts. The second checks that an empty brief
 * and no doctors show both hints.
 */
package com.mitavio.xinglinmedia.activity.home.keShi;

import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.doctorInfo.DoctorAskActivity;
import com.mitavio.xinglinmedia.bean.HospitalInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class KeShiSubJobTest {

    /** With the extras KeShiAllActivity passes for a department of hospital 2. */
    private static Activity open(String id, String name, String brief) {
        Jobs.start();
        HospitalInfoBean.DepartmentsBean department = new HospitalInfoBean.DepartmentsBean();
        department.setM_DepartmentID(id);
        department.setM_DepartmentName(name);
        department.setM_Brief(brief);
        // setup() takes the activity through create, start and resume, so loading has begun when
        // this returns, but results arrive later.
        return Robolectric.buildActivity(KeShiSubActivity.class, new Intent().putExtra("DepartmentsBean", department)
                .putExtra("hospital_id", "2").putExtra("hospital_level", "三级乙等").putExtra("images", "hosp_2")).setup().get();
    }

    @Test
    public void aDepartmentShowsItsBriefAndDoctorsAndOpensTheTappedDoctor() {
        Activity screen = open("3", "骨科", "骨折、关节置换、脊柱外科");
        RecyclerView list = screen.findViewById(R.id.recycler);
        // The count starts at zero and rises only once doctors arrive, so the assertions below
        // would otherwise read an empty list.
        Jobs.await(() -> list.getAdapter().getItemCount() > 0);
        View decor = screen.getWindow().getDecorView();
        assertEquals("骨折、关节置换、脊柱外科", text(decor, R.id.tv_info));
        assertEquals("三级乙等", text(decor, R.id.tv_hosp_level));
        assertEquals("陈志强", text(row(list, 0), R.id.tv_name));

        // Doctor 203 belongs to the data behind department 3, not to anything set in open().
        Intent next = tapToOpen(row(list, 0));
        assertEquals(DoctorAskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("203", next.getStringExtra("doctor_id"));
    }

    @Test
    public void aDepartmentWithoutDoctorsOrBriefShowsBothHints() {
        Activity screen = open("4", "儿科", "");
        // Waits on the empty hint instead of the adapter count, because with no doctors the count
        // is already zero before loading ends.
        Jobs.await(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // With the empty brief, lin_info_nor must be visible and lin_info_pre gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_info_nor).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lin_info_pre).getVisibility());
    }
}

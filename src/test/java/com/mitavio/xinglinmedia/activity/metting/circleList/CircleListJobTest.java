/*
 * Checks that CircleListActivity lists the department circles from the server and that tapping one
 * starts CirclesActivity with that department.
 */
package com.mitavio.xinglinmedia.activity.metting.circleList;

import static com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesActivity;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class CircleListJobTest {

    @Test
    public void showsTheDepartmentCirclesAndOpensOne() {
        Jobs.loggedIn();
        CircleListActivity activity = Robolectric.buildActivity(CircleListActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // The adapter fills in only after the request returns, so the test waits for its four rows
        // before reading them.
        Jobs.await(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("消化内科", text(item(grid, 1), R.id.tv_name));
        assertEquals("1名医生", text(item(grid, 1), R.id.tv_doctor_num));
        item(grid, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CirclesActivity.class.getName(), next.getComponent().getClassName());
        // The whole department bean travels as a Serializable extra under the key
        // RecDepartmentBean; the second row's department has the id 2.
        assertEquals("2", ((RecDepartmentBean.DataBean) next.getSerializableExtra("RecDepartmentBean")).getM_DepartmentID());
    }
}

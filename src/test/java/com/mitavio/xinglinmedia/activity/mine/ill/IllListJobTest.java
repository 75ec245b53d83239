/*
 * Checks the speciality list a doctor sees. The helper logs in a doctor account, saves a
 * comma-separated speciality string through the raw API, reads the profile back into a
 * MineUserBean and passes it as the personal_info extra. The screen turns that string into rows
 * and hides the empty hint when rows exist. Tapping a row opens the question screen for that
 * speciality.
 */
package com.mitavio.xinglinmedia.activity.mine.ill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;
import com.mitavio.xinglinmedia.activity.mine.ill.illAsk.IllAskActivity;
import com.mitavio.xinglinmedia.bean.MineUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class IllListJobTest {

    /** A doctor with these specialities, and the profile the mine tab hands to the list. */
    private static Intent doctor(String specialities) {
        // MineJobs.loggedIn with the doctor role returns the new account's uid.
        String uid = MineJobs.loggedIn("医生");
        Jobs.api3("c", "userinfo", "f", "save", "uid", uid, "speciality", specialities);
        // The profile is parsed with fastjson from the API reply, so the bean carries what was
        // just saved.
        MineUserBean bean = JSON.parseObject(Jobs.api3("c", "userinfo", "f", "Run", "uid", uid).toString(), MineUserBean.class);
        return new Intent().putExtra("personal_info", bean);
    }

    @Test
    public void theDoctorsSpecialitiesAreListedAndATapOpensItsQuestions() {
        IllListActivity list = Robolectric.buildActivity(IllListActivity.class, doctor("高血压,糖尿病")).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        // Two comma-separated entries give two rows, with no extra header or footer item.
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        // Rows keep the saved order, so the second row is the second speciality.
        assertEquals("糖尿病", ((TextView) recycler.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        recycler.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(IllAskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("糖尿病", next.getStringExtra("ill_ask_title"));
        // The speciality id is only checked to be non-empty, as its value is not known to the
        // test.
        assertEquals(false, next.getStringExtra("SpecialityID").isEmpty());
    }

    @Test
    public void withoutSpecialitiesTheEmptyHintShows() {
        // An empty speciality string yields no rows, so the hint is visible.
        IllListActivity list = Robolectric.buildActivity(IllListActivity.class, doctor("")).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());
    }
}

/*
 * Opens the activities list for a logged-in user and waits until the server-backed list shows an
 * expected title. It checks that another title is absent, then clicks the second row, which must
 * start WebActivity carrying that item's newsID and a fixed detail title.
 */
package com.mitavio.xinglinmedia.activity.mine.activities;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.webActivity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesJobTest {

    @Test
    public void listShowsTheActivitiesAndATapOpensOne() {
        Jobs.loggedIn();
        ActivitiesActivity activities = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
        RecyclerView recycler = activities.findViewById(R.id.recycler);
        Jobs.await(() -> shows(recycler, "社区义诊活动：关爱老年人骨骼健康"));
        // This title must never appear in the list.
        assertEquals(false, shows(recycler, "幽门螺杆菌会传染吗？"));
        // Clears intents queued during setup, so getNextStartedActivity returns the one started by
        // the click.
        shadowOf(activities).clearNextStartedActivities();
        // Child 1 is the second attached row. The newsID expected below depends on the order of
        // the server data.
        recycler.getChildAt(1).performClick();
        Intent web = shadowOf(activities).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), screen(web));
        assertEquals("304", web.getStringExtra("newsID"));
        assertEquals("活动详情", web.getStringExtra("web_titlename"));
    }
}

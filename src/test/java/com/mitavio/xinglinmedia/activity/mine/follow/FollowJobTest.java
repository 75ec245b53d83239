/*
 * Checks the follows screen against the API. The logged-in user follows user 101, and the screen
 * lists that doctor. Tapping the row's follow toggle unfollows, which empties both the list and
 * the server's follow list.
 */
package com.mitavio.xinglinmedia.activity.mine.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Jobs.api;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.core.network.PostMessageUtils;
import com.mitavio.xinglinmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class FollowJobTest {

    @Test
    public void myFollowsListTheFollowedDoctorAndUnfollowTakesHimOff() {
        Jobs.loggedIn();
        String uid = Jobs.uid();
        api().careaboutBlog(Jobs.map("uid", uid, "careaboutuid", "101", "careabout", "1")).blockingFirst();

        FollowActivity follow = Robolectric.buildActivity(FollowActivity.class).setup().get();
        RecyclerView list = follow.findViewById(R.id.recycler);
        // This adapter counts only rows, so one follow gives a count of one and the row is child
        // 0.
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("王建国", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The follow toggle inside the row sends the unfollow.
        list.getChildAt(0).findViewById(R.id.lin_follow_Type).performClick();
        Jobs.await(() -> list.getAdapter().getItemCount() == 0);
        // The raw reply is Base64 encoded, so it is decoded with PostMessageUtils before the text
        // check.
        String reply = PostMessageUtils.getFromBASE64(api().getMyCareAbout(Jobs.map("uid", uid)).blockingFirst());
        // The reply is the assertion message, so a failure shows what came back.
        assertTrue(reply, reply.contains("\"list\":[]"));
    }
}

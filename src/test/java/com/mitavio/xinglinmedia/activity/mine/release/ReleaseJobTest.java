/*
 * Checks the user's list of posts. Two posts are sent through the API, one by another user, and
 * only the user's own post may show. Tapping it opens the post screen. Confirming the delete popup
 * empties the list, shows the empty view and leaves the server with no posts for this uid.
 */
package com.mitavio.xinglinmedia.activity.mine.release;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circleInfo.CirclesInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ReleaseJobTest {

    @Test
    public void myPostsAreListedOpenOnTapAndGoWhenDeleted() throws Exception {
        Jobs.loggedIn();
        String uid = Jobs.uid();
        // blockingFirst makes each send complete before the screen loads, so both posts exist when
        // the list is fetched.
        api().sendBlog(Jobs.map("uid", "101", "departmentid", "1", "title", "别人的帖子", "body", "不在我的发布里", "blogimages", "")).blockingFirst();
        api().sendBlog(Jobs.map("uid", uid, "departmentid", "1", "title", "降压药怎么吃", "body", "按时服用。", "blogimages", "")).blockingFirst();
        ReleaseActivity screen = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("降压药怎么吃", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CirclesInfoActivity.class.getName(), next.getComponent().getClassName());
        // The post's id travels as the department_id extra. It is read before the delete and, at
        // the end, only checked to be non-empty.
        String blogId = next.getStringExtra("department_id");

        row.findViewById(R.id.tv_del).performClick();
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_right).performClick();
        Jobs.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
        // Posts are queried by publishuid, and the reply's list array must be empty.
        assertEquals(0, reply(api().getBlog(Jobs.map("publishuid", uid))).getJSONArray("list").length());
        assertEquals(false, blogId.isEmpty());
    }
}

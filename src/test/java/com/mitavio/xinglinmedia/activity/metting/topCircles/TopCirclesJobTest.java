/*
 * Checks that TopCirclesActivity lists the pinned posts handed to it in its intent, with the
 * latest first. Tapping a post starts CirclesInfoActivity for it.
 */
package com.mitavio.xinglinmedia.activity.metting.topCircles;

import static com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api;
import static testsupport.Jobs.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.core.network.PostMessageUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circleInfo.CirclesInfoActivity;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest;
import com.mitavio.xinglinmedia.bean.BlogBean2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class TopCirclesJobTest {

    @Test
    public void showsThePinnedPostsAndOpensOne() throws Exception {
        Jobs.loggedIn();
        String dep = CirclesJobTest.department();
        CirclesJobTest.post(dep, "第一条置顶", "内容一", "1");
        // Both posts are created with the flag 1 in the same new department; post returns the id
        // that is checked at the end.
        String second = CirclesJobTest.post(dep, "第二条置顶", "内容二", "1");
        // the pinned page the circle screen received, handed on as it hands it on
        BlogBean2 bean = JSON.parseObject(PostMessageUtils.getFromBASE64(api().getBlog(Jobs.map("departmentid", dep,
                "top", "1", "pageindex", "1", "size", "10")).blockingFirst()), BlogBean2.class);
        // The activity gets the posts only through its intent. The row count is checked without
        // any wait, so it shows the bean it was given.
        TopCirclesActivity activity = Robolectric.buildActivity(TopCirclesActivity.class,
                new Intent().putExtra("BlogBean2", bean)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // The post created last is the first row.
        assertEquals("第二条置顶", text(item(list, 0), R.id.tv_title));
        item(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CirclesInfoActivity.class.getName(), next.getComponent().getClassName());
        // The extra named department_id carries the id that post returned for the post, not the
        // department's id.
        assertEquals(second, next.getStringExtra("department_id"));
    }
}

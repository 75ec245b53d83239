/*
 * Checks a circle post's detail page. Each test creates its post under a fresh department with
 * CirclesJobTest.post, adds replies through the API where needed, and opens the page with the post
 * id under the department_id extra. The page shows the body and title and lists replies newest
 * first, ten at a time. It counts likes and replies and hands back RESULT_THUMB or RESULT_REPLY so
 * the circle list can update. Replying needs the certified-doctor preferences set first.
 */
package com.mitavio.xinglinmedia.activity.metting.circleInfo;

import static com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.text;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesActivity;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest;
import com.mitavio.xinglinmedia.activity.photoView.PhotoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class CirclesInfoJobTest {

    /** A post's page as the circle screen opens it (the post id under "department_id"). */
    private static CirclesInfoActivity open(String blogId) {
        // The extra is named department_id but carries the post id, as the circle list sends it.
        CirclesInfoActivity activity = Robolectric.buildActivity(CirclesInfoActivity.class,
                new Intent().putExtra("department_id", blogId)).setup().get();
        // A non-empty body text means the post's details have loaded.
        Jobs.await(() -> text(activity.getWindow().getDecorView(), R.id.tv_detail).length() > 0);
        return activity;
    }

    @Test
    public void showsThePostWithItsReplies() throws Exception {
        Jobs.loggedIn();
        String id = CirclesJobTest.post(CirclesJobTest.department(), "病例讨论", "患者男，65岁", "0");
        // Replies through the API before opening, so the page loads with one reply.
        reply(api().replyBlog(Jobs.map("uid", uid(), "blogid", id, "body", "建议做冠脉造影")));
        CirclesInfoActivity activity = open(id);
        assertEquals("患者男，65岁", text(activity.getWindow().getDecorView(), R.id.tv_detail));
        assertEquals("病例讨论", text(activity.getWindow().getDecorView(), R.id.tv_title_top));
        RecyclerView replies = activity.findViewById(R.id.recycler_reply);
        assertEquals(1, replies.getAdapter().getItemCount());
        assertEquals("建议做冠脉造影", text(item(replies, 0), R.id.tv_body));
    }

    @Test
    public void likingThePostCountsIt() throws Exception {
        Jobs.loggedIn();
        String id = CirclesJobTest.post(CirclesJobTest.department(), "", "点赞测试", "0");
        CirclesInfoActivity activity = open(id);
        TextView like = activity.findViewById(R.id.tv_like);
        // A fresh post starts at 0 likes and unselected.
        assertEquals("0", like.getText().toString());
        tap(like);
        // The tap is done when the like view turns selected. It then counts 1, and the result is
        // RESULT_THUMB.
        Jobs.await(like::isSelected);
        assertEquals("1", like.getText().toString());
        assertEquals(CirclesActivity.RESULT_THUMB, shadowOf(activity).getResultCode());
        // m_Thumb is the reader's own like flag, asked for with uid.
        assertEquals(1, reply(api().getBlogDetail(Jobs.map("blogid", id, "uid", uid()))).getJSONObject("blog").getInt("m_Thumb"));
        // a second tap takes the like back
        tap(like);
        Jobs.await(() -> !like.isSelected());
        assertEquals("0", like.getText().toString());
        // Unliking brings the post's count m_ThumbNum back to 0.
        assertEquals(0, reply(api().getBlogDetail(Jobs.map("blogid", id, "uid", uid()))).getJSONObject("blog").getInt("m_ThumbNum"));
    }

    @Test
    public void replyingShowsTheNewReply() throws Exception {
        Jobs.loggedIn();
        // Sets the certified-doctor preferences that replying needs.
        CirclesJobTest.certifiedDoctor();
        String id = CirclesJobTest.post(CirclesJobTest.department(), "", "回复测试", "0");
        CirclesInfoActivity activity = open(id);
        // With no replies, the empty view shows.
        assertTrue(activity.findViewById(R.id.tv_empty).isShown());
        ((TextView) activity.findViewById(R.id.edit_text)).setText("收到");
        tap(activity.findViewById(R.id.tv_send));
        RecyclerView replies = activity.findViewById(R.id.recycler_reply);
        Jobs.await(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("收到", text(item(replies, 0), R.id.tv_body));
        // The result tells the list a reply was made, with the new reply count under replyNum.
        assertEquals(CirclesActivity.RESULT_REPLY, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("replyNum", 0));
    }

    @Test
    public void pullingUpAddsOlderRepliesBelowAndANewReplyGoesOnTop() throws Exception {
        Jobs.loggedIn();
        CirclesJobTest.certifiedDoctor();
        String id = CirclesJobTest.post(CirclesJobTest.department(), "", "十一条回复", "0");
        // Eleven replies make one full page of ten plus one older reply.
        for (int i = 1; i <= 11; i++) {
            reply(api().replyBlog(Jobs.map("uid", uid(), "blogid", id, "body", "回复" + i)));
        }
        CirclesInfoActivity activity = open(id);
        RecyclerView replies = activity.findViewById(R.id.recycler_reply);
        // Only the first ten load at first.
        assertEquals(10, replies.getAdapter().getItemCount());
        // scrolled to the end, a pull up asks for older replies
        ((ViewGroup) activity.findViewById(R.id.refreshLayout)).getChildAt(0).scrollTo(0, 100000);
        // A pull of -600 moves the finger up, which asks for the next page.
        CirclesJobTest.pull(activity.findViewById(R.id.refreshLayout), -600);
        Jobs.await(() -> replies.getAdapter().getItemCount() == 11);
        // Replies run newest first, so the oldest, 回复1, ends up last at index 10.
        assertEquals("回复1", text(item(replies, 10), R.id.tv_body));
        ((TextView) activity.findViewById(R.id.edit_text)).setText("收到");
        tap(activity.findViewById(R.id.tv_send));
        Jobs.await(() -> replies.getAdapter().getItemCount() == 12);
        // A sent reply is placed at index 0, above the replies already loaded.
        assertEquals("收到", text(item(replies, 0), R.id.tv_body));
    }

    @Test
    public void pullingUpPastTheLastReplySaysSo() throws Exception {
        Jobs.loggedIn();
        CirclesInfoActivity activity = open(CirclesJobTest.post(CirclesJobTest.department(), "", "没人回复", "0"));
        // No scrolling is needed with an empty list. The pull up finds no more replies, and
        // nothing is added.
        CirclesJobTest.pull(activity.findViewById(R.id.refreshLayout), -600);
        Jobs.await(() -> "没有更多回复了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_reply)).getAdapter().getItemCount());
    }

    @Test
    public void tappingAPhotoOpensTheViewer() throws Exception {
        Jobs.loggedIn();
        String dep = CirclesJobTest.department();
        // Posted with two image ids, 71 and 72. The id is read back by department here, since
        // post() sends no images.
        reply(api().sendBlog(Jobs.map("uid", uid(), "departmentid", dep, "title", "", "body", "两张片子", "blogimages", "71,72", "top", "0")));
        String id = reply(api().getBlog(Jobs.map("departmentid", dep, "pageindex", "1", "size", "10"))).getJSONArray("list").getJSONObject(0).getString("m_BLogID");
        CirclesInfoActivity activity = open(id);
        item((RecyclerView) activity.findViewById(R.id.recycler_img), 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), next.getComponent().getClassName());
        // The viewer gets the tapped index and the full list, whose second entry is built from
        // image id 72.
        assertEquals(1, next.getIntExtra("position", 0));
        assertEquals("http://images.example/image/?img=72", next.getStringArrayListExtra("images").get(1));
    }
}

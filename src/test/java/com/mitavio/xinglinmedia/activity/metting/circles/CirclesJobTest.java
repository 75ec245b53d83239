/*
 * Drives the circle screen of one department, with posts made through the API. post creates a post
 * and reads back its id, and open starts the screen and waits until the normal list holds the
 * expected number of posts. item lays out a RecyclerView so a row can be read, and pull fakes a
 * finger drag on the refresh layout; CirclesInfoJobTest reuses these helpers and certifiedDoctor.
 * Pinned posts (top 1) go to their own list, while the others page ten at a time, newest first.
 * Replying and posting need the certified-doctor preferences, and the results RESULT_THUMB,
 * RESULT_REPLY and RESULT_RELEASE update the list on return.
 */
package com.mitavio.xinglinmedia.activity.metting.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.text;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circleInfo.CirclesInfoActivity;
import com.mitavio.xinglinmedia.activity.metting.post.PostCircleActivity;
import com.mitavio.xinglinmedia.activity.metting.topCircles.TopCirclesActivity;
import com.mitavio.xinglinmedia.activity.photoView.PhotoViewActivity;
import com.mitavio.xinglinmedia.bean.BlogBean2;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

/**
 * A department's circle, opened as the association tab and the circle list open it. Each test
 * posts under its own department id (the departments of data.json only name it), so tests don't
 * see each other's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclesJobTest {

    /** A post of the logged-in user; returns its id (the newest post of the department). */
    public static String post(String department, String title, String body, String top) throws Exception {
        // top is sent as given: "1" for a pinned post and "0" otherwise.
        reply(api().sendBlog(Jobs.map("uid", uid(), "departmentid", department, "title", title, "body", body,
                "blogimages", "", "top", top)));
        // Reading back with the same department and top and taking the first entry relies on the
        // list coming newest first, as pagingThroughACircle checks with 帖子12 on top.
        return reply(api().getBlog(Jobs.map("departmentid", department, "top", top, "pageindex", "1", "size", "10")))
                .getJSONArray("list").getJSONObject(0).getString("m_BLogID");
    }

    /** A certified doctor, as the mine page stores one the back office has approved. */
    public static void certifiedDoctor() {
        // Sets role 2000 and m_Pass 1. onlyCertifiedDoctorsReplyOrPostAndNotEmptyReplies shows
        // replying and posting refused until these are set.
        SharePreferenceUtil.put(Jobs.app(), "role", "2000");
        SharePreferenceUtil.put(Jobs.app(), "m_Pass", "1");
    }

    public static View item(RecyclerView rv, int pos) {
        // An exact width with an UNSPECIFIED height lets the RecyclerView measure to the full
        // height of its rows. Laying it out at that height then binds them, so
        // findViewHolderForAdapterPosition can find a row. For a position with no holder, the
        // itemView access throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String department() {
        // A fresh id per call keeps one test's posts out of another's department. For example, a
        // nanoTime of 123456789012 gives 56789012 after % 100000000, and so "956789012".
        return "9" + System.nanoTime() % 100000000;
    }

    /** The circle screen as the association tab opens it, its posts loaded. */
    public static CirclesActivity open(String department, int posts) {
        // Only the id, a name and a doctor count are set; the name is what tv_department shows.
        RecDepartmentBean.DataBean bean = new RecDepartmentBean.DataBean();
        bean.setM_DepartmentID(department);
        bean.setM_DepartmentName("心血管内科");
        bean.setM_DoctorNum(1);
        CirclesActivity activity = Robolectric.buildActivity(CirclesActivity.class,
                new Intent().putExtra("RecDepartmentBean", bean)).setup().get();
        RecyclerView normal = activity.findViewById(R.id.recycler_normal);
        // posts counts only the normal list; pinned posts load into recycler_top separately.
        Jobs.await(() -> normal.getAdapter().getItemCount() == posts);
        return activity;
    }

    @Test
    public void showsPinnedAndOtherPosts() throws Exception {
        Jobs.loggedIn();
        String dep = department();
        post(dep, "值班安排", "本周值班表", "1");
        post(dep, "", "今天门诊很忙", "0");
        // Two posts but a count of 1, because the pinned post is not in the normal list.
        CirclesActivity activity = open(dep, 1);
        RecyclerView top = activity.findViewById(R.id.recycler_top);
        Jobs.await(() -> top.getAdapter().getItemCount() == 1);
        assertEquals("心血管内科", text(activity.getWindow().getDecorView(), R.id.tv_department));
        assertEquals("值班安排", text(item(top, 0), R.id.tv_title));
        assertEquals("今天门诊很忙", text(item((RecyclerView) activity.findViewById(R.id.recycler_normal), 0), R.id.tv_body));
        // The link to all pinned posts is shown once there is a pinned post.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_all_top).getVisibility());
    }

    @Test
    public void likingAPostCountsIt() throws Exception {
        Jobs.loggedIn();
        String dep = department();
        String id = post(dep, "", "求助一个病例", "0");
        CirclesActivity activity = open(dep, 1);
        View row = item((RecyclerView) activity.findViewById(R.id.recycler_normal), 0);
        row.findViewById(R.id.tv_like).performClick();
        // The row text becomes "赞 1" once the like is done; item lays the list out again on each
        // check.
        Jobs.await(() -> text(item((RecyclerView) activity.findViewById(R.id.recycler_normal), 0), R.id.tv_like).equals("赞 1"));
        JSONObject blog = reply(api().getBlogDetail(Jobs.map("blogid", id, "uid", uid()))).getJSONObject("blog");
        assertEquals(1, blog.getInt("m_ThumbNum"));
        // m_ThumbNum is the post's like count and m_Thumb the asking user's own flag.
        assertEquals(1, blog.getInt("m_Thumb"));
    }

    @Test
    public void replyingToAPostAddsTheReply() throws Exception {
        Jobs.loggedIn();
        certifiedDoctor();
        String dep = department();
        String id = post(dep, "", "大家怎么看", "0");
        CirclesActivity activity = open(dep, 1);
        item((RecyclerView) activity.findViewById(R.id.recycler_normal), 0).findViewById(R.id.tv_reply).performClick();
        // The reply link opens the input bar.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_input).getVisibility());
        ((TextView) activity.findViewById(R.id.edit_text)).setText("同意楼主");
        tap(activity.findViewById(R.id.tv_send));
        Jobs.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the reply is sent, the bar hides and the row's reply list ends with the new body
        // after a full-width colon.
        assertEquals(View.GONE, activity.findViewById(R.id.lin_input).getVisibility());
        assertTrue(text(item((RecyclerView) activity.findViewById(R.id.recycler_normal), 0), R.id.tv_reply_list).endsWith("：同意楼主"));
        assertEquals("同意楼主", reply(api().getReply(Jobs.map("blogid", id, "uid", uid())))
                .getJSONArray("reply").getJSONObject(0).getString("m_Body"));
    }

    @Test
    public void postingOpensTheEditorAndShowsTheNewPost() throws Exception {
        Jobs.loggedIn();
        certifiedDoctor();
        String dep = department();
        CirclesActivity activity = open(dep, 0);
        // An empty department shows the empty view.
        Jobs.await(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.ib_right).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostCircleActivity.class.getName(), next.getComponent().getClassName());
        // The editor gets the department id. The new post is then made through the API, since the
        // editor itself never runs.
        assertEquals(dep, next.getStringExtra("department_id"));
        post(dep, "", "新发的帖子", "0");
        // Delivering RESULT_RELEASE as the editor would makes the list reload and show the new
        // post.
        shadowOf(activity).receiveResult(next, CirclesActivity.RESULT_RELEASE, null);
        RecyclerView normal = activity.findViewById(R.id.recycler_normal);
        Jobs.await(() -> normal.getAdapter().getItemCount() == 1);
        assertEquals("新发的帖子", text(item(normal, 0), R.id.tv_body));
    }

    @Test
    public void openingAPostAndAllPinnedPosts() throws Exception {
        Jobs.loggedIn();
        String dep = department();
        String pinned = post(dep, "置顶通知", "请按时交病历", "1");
        String other = post(dep, "", "普通帖子", "0");
        CirclesActivity activity = open(dep, 1);
        item((RecyclerView) activity.findViewById(R.id.recycler_normal), 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CirclesInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other, next.getStringExtra("department_id"));
        RecyclerView top = activity.findViewById(R.id.recycler_top);
        Jobs.await(() -> top.getAdapter().getItemCount() == 1);
        tap(activity.findViewById(R.id.tv_all_top));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopCirclesActivity.class.getName(), next.getComponent().getClassName());
        // TopCirclesActivity gets the pinned posts as a BlogBean2 rather than as an id.
        assertEquals(pinned, ((BlogBean2) next.getSerializableExtra("BlogBean2")).getList().get(0).getM_BLogID());
    }

    /** Pulls the refresh layout's content down (dy > 0) or up, as a finger does. */
    public static void pull(View layout, int dy) {
        // Every event uses t as both its down time and its event time, and the finger starts at
        // (100, 400).
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of dy / 10 each. For dy = 600 the y values are 460, 520 and so on up to
            // 1000; for dy = -600 they fall to -200.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400 + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        // The second of idling after the release lets any refresh or load-more it started proceed
        // before the caller checks.
        Jobs.idle(1000);
    }

    @Test
    public void pagingThroughACircle() throws Exception {
        Jobs.loggedIn();
        String dep = department();
        // Twelve posts make a full page of ten plus two more.
        for (int i = 1; i <= 12; i++) {
            reply(api().sendBlog(Jobs.map("uid", uid(), "departmentid", dep, "title", "", "body", "帖子" + i, "blogimages", "", "top", "0")));
        }
        // The first page holds the ten newest, with 帖子12 on top.
        CirclesActivity activity = open(dep, 10);
        RecyclerView normal = activity.findViewById(R.id.recycler_normal);
        assertEquals("帖子12", text(item(normal, 0), R.id.tv_body));
        ((ViewGroup) activity.findViewById(R.id.refreshLayout)).getChildAt(0).scrollTo(0, 100000);
        pull(activity.findViewById(R.id.refreshLayout), -600);
        Jobs.await(() -> normal.getAdapter().getItemCount() == 12);
        // The next page adds the two oldest posts, so 帖子1 is last at index 11.
        assertEquals("帖子1", text(item(normal, 11), R.id.tv_body));
        post(dep, "", "帖子13", "0");
        ((ViewGroup) activity.findViewById(R.id.refreshLayout)).getChildAt(0).scrollTo(0, 0);
        // At the top, a downward pull refreshes: the list goes back to a first page of ten, now
        // headed by 帖子13.
        pull(activity.findViewById(R.id.refreshLayout), 600);
        Jobs.await(() -> normal.getAdapter().getItemCount() == 10 && text(item(normal, 0), R.id.tv_body).equals("帖子13"));
        ((ViewGroup) activity.findViewById(R.id.refreshLayout)).getChildAt(0).scrollTo(0, 100000);
        pull(activity.findViewById(R.id.refreshLayout), -600);
        // Paging again after the refresh brings all 13 posts.
        Jobs.await(() -> normal.getAdapter().getItemCount() == 13);
        // back from the editor after paging: the list starts over with the new post on top
        certifiedDoctor();
        activity.findViewById(R.id.ib_right).performClick();
        post(dep, "", "帖子14", "0");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), CirclesActivity.RESULT_RELEASE, null);
        // The 13 loaded posts shrink to a first page of 10, headed by 帖子14.
        Jobs.await(() -> normal.getAdapter().getItemCount() == 10 && text(item(normal, 0), R.id.tv_body).equals("帖子14"));
    }

    @Test
    public void onlyCertifiedDoctorsReplyOrPostAndNotEmptyReplies() throws Exception {
        Jobs.loggedIn();
        String dep = department();
        post(dep, "", "规则测试", "0");
        CirclesActivity activity = open(dep, 1);
        item((RecyclerView) activity.findViewById(R.id.recycler_normal), 0).findViewById(R.id.tv_reply).performClick();
        // Uncertified, the reply tap only toasts and leaves the input bar hidden.
        assertEquals("请先完成医生认证", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.lin_input).getVisibility());
        // Clearing first means any started activity must come from the tap below, and the post
        // button starts none.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.ib_right).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        certifiedDoctor();
        item((RecyclerView) activity.findViewById(R.id.recycler_normal), 0).findViewById(R.id.tv_reply).performClick();
        // Certified, the bar opens, but an empty send is refused and the bar stays open.
        tap(activity.findViewById(R.id.tv_send));
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_input).getVisibility());
    }

    @Test
    public void tappingAPhotoOfAPostOpensTheViewer() {
        Jobs.loggedIn();
        String dep = department();
        reply(api().sendBlog(Jobs.map("uid", uid(), "departmentid", dep, "title", "", "body", "看图", "blogimages", "81,82", "top", "0")));
        CirclesActivity activity = open(dep, 1);
        View row = item((RecyclerView) activity.findViewById(R.id.recycler_normal), 0);
        // Two images leave the third image view INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.img3).getVisibility());
        row.findViewById(R.id.img2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), next.getComponent().getClassName());
        // img2 is the second image, so the viewer opens at position 1, with image id 82 second in
        // its list.
        assertEquals(1, next.getIntExtra("position", 0));
        assertEquals("http://images.example/image/?img=82", next.getStringArrayListExtra("images").get(1));
    }

    /** What the post's page did comes back with its result: a like is shown, a reply reloads. */
    @Test
    public void backFromAPostTheListShowsWhatWasDoneThere() throws Exception {
        Jobs.loggedIn();
        String dep = department();
        String id = post(dep, "", "回来看看", "0");
        CirclesActivity activity = open(dep, 1);
        RecyclerView normal = activity.findViewById(R.id.recycler_normal);
        item(normal, 0).performClick();
        // RESULT_THUMB with no data updates the row at once, without a reload and without a like
        // on the server.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), CirclesActivity.RESULT_THUMB, null);
        assertEquals("赞 1", text(item(normal, 0), R.id.tv_like));
        item(normal, 0).performClick();
        reply(api().replyBlog(Jobs.map("uid", uid(), "blogid", id, "body", "已阅")));
        // RESULT_REPLY reloads the list instead, so the reply made through the API shows as "评论 1"
        // once the reload arrives.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), CirclesActivity.RESULT_REPLY, new Intent());
        Jobs.await(() -> text(item(normal, 0), R.id.tv_reply).equals("评论 1"));
    }
}

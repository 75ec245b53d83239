/*
 * Drives the article screen against the API. Posts are created through api() as one account, and
 * the screen is opened as another account or as the author. What the screen did is then read back
 * from the server's blog detail. Row 0 of the screen's list is the post and the replies follow it.
 * open awaits the post's title row, which ties it to the title every test posts with.
 */
package com.mitavio.xinglinmedia.activity.articleDetails;

import static com.mitavio.xinglinmedia.activity.home.ask.free.AskFreeJobTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.text;
import static testsupport.Jobs.uid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.DrawableEditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsJobTest {

    /** A post of the account phone (password 123456) in 消化内科; returns the post's id. */
    public static String post(String phone, String title) throws Exception {
        // Logs the author in through the API to learn its m_UID. The screen's own logged-in
        // account is set separately by each test.
        String author = reply(api().login(Jobs.map("uname", phone, "upwd", "123456"))).getString("m_UID");
        reply(api().sendBlog(Jobs.map("uid", author, "departmentid", "2", "title", title, "body", "检查前禁食八小时。", "blogimages", "")));
        // The first entry of the author's first page is taken as the new post.
        return reply(api().getBlog(Jobs.map("publishuid", author, "pageindex", "1", "size", "10")))
                .getJSONArray("list").getJSONObject(0).getString("m_BLogID");
    }

    /** Row i of the article's list: row 0 is the post, the replies follow. */
    private static View row(Activity screen, int i) {
        ListView list = screen.findViewById(R.id.listview);
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 1000 by 8000 layout then makes the
        // ListView create its rows so getChildAt finds them; it returns null for a row that does
        // not exist yet.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 8000);
        return list.getChildAt(i);
    }

    /** The article screen as the post lists open it, once the post has loaded. */
    private static Activity open(String blogId) {
        Activity screen = Robolectric.buildActivity(ArticleDetailsActivity.class, new Intent().putExtra("blogId", blogId)).setup().get();
        // Awaits the title text and not just row 0, so the post's details have arrived. row lays
        // the list out again on each check.
        Jobs.await(() -> row(screen, 0) != null && "胃镜检查前的准备".equals(text(row(screen, 0), R.id.tv_title_details)));
        return screen;
    }

    private static JSONObject asSeen(String blogId) throws Exception {
        // Asked with the current uid, so flags such as m_Favorite and m_CareAbout are the reader's
        // own.
        return reply(api().getBlogDetail(Jobs.map("blogid", blogId, "uid", uid()))).getJSONObject("blog");
    }

    @Test
    public void aReaderLikesFavouritesAndFollowsThePost() throws Exception {
        String blog = post(Jobs.newUser(), "胃镜检查前的准备");
        // The post is authored by a fresh account and read by the logged-in one.
        Jobs.loggedIn();
        Activity screen = open(blog);
        tap(row(screen, 0).findViewById(R.id.rel_big_like));
        // The like count changes on the screen right after the tap.
        assertEquals("1", text(row(screen, 0), R.id.tv_big_like));
        tap(screen.findViewById(R.id.iv_collection));
        tap(row(screen, 0).findViewById(R.id.tv_content_attention));
        // Lets the favourite and follow requests finish before the server state is read.
        Jobs.settle();
        JSONObject seen = asSeen(blog);
        assertEquals(1, seen.getInt("m_ThumbNum"));
        assertEquals(1, seen.getInt("m_Favorite"));
        assertEquals(1, seen.getInt("m_CareAbout"));

        // opened again, the post shows as liked and a second like changes nothing
        Activity again = open(blog);
        // The reopened screen loads the post as already liked, so this tap leaves the server count
        // at 1.
        tap(row(again, 0).findViewById(R.id.rel_big_like));
        Jobs.settle();
        assertEquals(1, asSeen(blog).getInt("m_ThumbNum"));
    }

    @Test
    public void anApprovedReaderRepliesAndTheReplyShowsUnderThePost() throws Exception {
        String blog = post(Jobs.newUser(), "胃镜检查前的准备");
        // Logs in as an account whose replies are accepted, unlike the fresh author of the next
        // test.
        Jobs.login("13800000103", "123456");
        Activity screen = open(blog);
        ((DrawableEditText) screen.findViewById(R.id.send)).setText("空腹时间要足够");
        tap(screen.findViewById(R.id.send_text));
        // Awaits the reply as row 1; the server then holds exactly one reply.
        Jobs.await(() -> row(screen, 1) != null && "空腹时间要足够".equals(text(row(screen, 1), R.id.tv_content)));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("陈志强", text(row(screen, 1), R.id.tv_user_name));
        assertEquals(1, reply(api().getBlogDetail(Jobs.map("blogid", blog))).getJSONArray("reply").length());
    }

    @Test
    public void unapprovedOrEmptyRepliesAreRefusedAndTheAuthorDeletesTheOwnPost() throws Exception {
        String phone = Jobs.newUser();
        String blog = post(phone, "胃镜检查前的准备");
        Jobs.login(phone, "123456");
        Activity screen = open(blog);
        // Sending with the field empty only shows a toast.
        tap(screen.findViewById(R.id.send_text));
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        ((DrawableEditText) screen.findViewById(R.id.send)).setText("补充一点");
        // The fresh author now has text to send but is refused for not being approved.
        tap(screen.findViewById(R.id.send_text));
        assertEquals("抱歉，您的个人信息未还通过审核，无法发表评论", ShadowToast.getTextOfLatestToast());

        // On the author's own post this view is the delete control, and it is visible.
        View delete = row(screen, 0).findViewById(R.id.iv_content_attention);
        assertEquals(View.VISIBLE, delete.getVisibility());
        tap(delete);
        // Confirming in the popup deletes the post. The screen finishes with result code 30 and
        // the deleted id under blogid, and the server then reports the post gone.
        tap(popup().findViewById(R.id.iv_right));
        Jobs.await(screen::isFinishing);
        assertEquals(30, shadowOf(screen).getResultCode());
        assertEquals(blog, shadowOf(screen).getResultIntent().getStringExtra("blogid"));
        assertEquals("文章不存在或已删除", reply(api().getBlogDetail(Jobs.map("blogid", blog))).getString("errmsg"));

        // opened again from an older list, the deleted post never loads; share and its author's avatar still take taps
        Activity gone = Robolectric.buildActivity(ArticleDetailsActivity.class, new Intent().putExtra("blogId", blog)).setup().get();
        // Its post never loads, so row 0 is never awaited; settle lets the failed load finish.
        Jobs.settle();
        tap(gone.findViewById(R.id.iv_share));
        // A tap on the avatar starts no activity.
        assertNull(Jobs.tapToOpen(gone.findViewById(R.id.small_user_image)));
    }
}

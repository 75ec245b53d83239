/*
 * Covers the favourites screen against the API used by the test support. A helper publishes a post
 * as the logged-in user, reads its id from that user's first page of posts and favourites it. One
 * test taps the row and checks that the article launch carries the post id. The other long-presses
 * the row, confirms the popup, and checks both the empty hint and the server's favourite list.
 * Jobs.loggedIn runs before the helper because every call the helper makes sends uid().
 */
package com.mitavio.xinglinmedia.activity.mine.collection;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.tapPopup;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.articleDetails.ArticleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest {

    private static String favouritePost(String title) throws Exception {
        reply(api().sendBlog(Jobs.map("uid", uid(), "departmentid", "2", "title", title, "body", "检查前禁食八小时。", "blogimages", "")));
        // Takes element 0 of the first page of ten as the post just sent, reading its m_BLogID.
        String blogId = reply(api().getBlog(Jobs.map("uid", uid(), "publishuid", uid(), "pageindex", "1", "size", "10")))
                .getJSONArray("list").getJSONObject(0).getString("m_BLogID");
        reply(api().favoriteBlog(Jobs.map("uid", uid(), "blogid", blogId)));
        // The id is returned so the tap test can match it against the launch extra.
        return blogId;
    }

    @Test
    public void favouritesShowAndATapOpensThePost() throws Exception {
        Jobs.loggedIn();
        String blogId = favouritePost("胃镜检查前的准备");
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView recycler = favourites.findViewById(R.id.recycler);
        Jobs.await(() -> shows(recycler, "胃镜检查前的准备"));
        shadowOf(favourites).clearNextStartedActivities();
        // The post row is tapped at child index 1, after a leading child.
        recycler.getChildAt(1).performClick();
        Intent post = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), screen(post));
        // The article screen receives the id under the blogId key.
        assertEquals(blogId, post.getStringExtra("blogId"));
    }

    @Test
    public void aConfirmedLongPressRemovesTheFavourite() throws Exception {
        Jobs.loggedIn();
        favouritePost("胃镜检查前的准备");
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView recycler = favourites.findViewById(R.id.recycler);
        Jobs.await(() -> shows(recycler, "胃镜检查前的准备"));
        // A long press opens a confirmation popup, and tapPopup presses its confirm text.
        recycler.getChildAt(1).performLongClick();
        tapPopup("确定");
        // The empty hint appears in the window once the last favourite is gone.
        Jobs.await(() -> shows(favourites.getWindow().getDecorView(), "暂时还没有收藏哦～"));
        assertEquals(false, shows(recycler, "胃镜检查前的准备"));
        // The server list is queried directly, with size 100, to confirm the removal was sent and
        // not only hidden on screen.
        assertEquals(0, reply(api().getMyFavourite(Jobs.map("uid", uid(), "size", "100", "pageindex", "0", "lastfavoriteid", "0",
                "cmp", "great"))).getJSONArray("list").length());
    }
}

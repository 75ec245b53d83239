/*
 * Publishes a post as the logged-in user and fetches that user's info from the API. It opens
 * DoctorDetailsActivity with that info as the user's own page, waits for the list to load, and
 * checks that the post's row shows its title. Tapping the row must start ArticleDetailsActivity
 * with the id the post call returned.
 */
package com.mitavio.xinglinmedia.activity.DoctorDetails;

import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.api;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;
import static testsupport.Jobs.uid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.core.network.PostMessageUtils;
import com.google.gson.Gson;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.articleDetails.ArticleDetailsActivity;
import com.mitavio.xinglinmedia.activity.articleDetails.ArticleDetailsJobTest;
import com.mitavio.xinglinmedia.bean.MineBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class DoctorDetailsJobTest {

    @Test
    public void myPageShowsMyPostsAndOpensTheTappedOne() throws Exception {
        // The id returned here is what the tapped row must pass on as blogId.
        String blog = ArticleDetailsJobTest.post(Jobs.loggedIn(), "儿童发热的家庭护理");
        // The getUserInfo reply is Base64 text; it is decoded before fastjson turns it into the
        // MineBean the screen is given.
        MineBean me = JSON.parseObject(PostMessageUtils.getFromBASE64(api().getUserInfo(Jobs.map("uid", uid())).blockingFirst()), MineBean.class);
        // as the "my posts" entry of the mine tab opens it
        Activity screen = Robolectric.buildActivity(DoctorDetailsActivity.class, new Intent()
                .putExtra("person_type_bean", "1").putExtra("userBean", new Gson().toJson(me))).setup().get();
        RecyclerView posts = screen.findViewById(R.id.doctors_details_rec);
        // the list's refresh header and load-more footer sit around the post
        Jobs.await(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 3);
        // The await passes only with exactly one post listed, and the header puts that post at
        // position 1.
        assertEquals("儿童发热的家庭护理", text(row(posts, 1), R.id.tv_title));
        Intent next = tapToOpen(row(posts, 1));
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The extra must match the id made at the start, so the row points at this very post.
        assertEquals(blog, next.getStringExtra("blogId"));
    }
}

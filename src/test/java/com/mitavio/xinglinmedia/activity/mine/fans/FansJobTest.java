/*
 * Checks the fans screen. A second account is created, named and made to follow the logged-in user
 * through the API; then the screen is opened and the follower's name is read from the first pager
 * page. The fans_type extra picks the starting page, 0 or 1, which a second activity checks at the
 * end.
 */
package com.mitavio.xinglinmedia.activity.mine.fans;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.apiService.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class FansJobTest {

    @Test
    public void theFansPageListsWhoFollowsMeAndTheFollowTabOpensWhenAsked() throws Exception {
        ApiService api = Jobs.api();
        String fan = Jobs.newUser();
        // The new account's uid comes from its login reply, since Jobs.newUser supplies the user
        // name.
        String fanUid = Jobs.reply(api.login(Jobs.map("uname", fan, "upwd", "123456"))).getString("m_UID");
        // The display name is set before following, so the list row has a known name to assert.
        api.userSetting(Jobs.map("uid", fanUid, "name", "林晓")).blockingFirst();
        Jobs.loggedIn();
        // uid() is read after Jobs.loggedIn, so the follow below targets the account the screen is
        // opened for.
        String uid = Jobs.uid();
        // careabout 1 makes fanUid follow uid.
        api.careaboutBlog(Jobs.map("uid", fanUid, "careaboutuid", uid, "careabout", "1")).blockingFirst();

        FansActivity fans = Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("fans_type", 0)).setup().get();
        ViewPager pager = fans.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // The page-0 fragment is fetched from the pager adapter to reach its list.
        RecyclerView list = ((NormalPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler);
        // the list wraps its rows between a header and a footer
        Jobs.await(() -> list.getAdapter().getItemCount() == 3);
        // Layout gives the recycler child views; the single follower row sits at child 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("林晓", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        FansActivity follow = Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("fans_type", 1)).setup().get();
        assertEquals(1, ((ViewPager) follow.findViewById(R.id.viewpager)).getCurrentItem());
    }
}

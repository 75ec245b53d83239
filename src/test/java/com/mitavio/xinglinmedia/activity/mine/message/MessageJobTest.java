/*
 * Checks the message screen of a freshly logged-in account. The pager has two pages and starts on
 * page 0. That page's fragment list, reached through the pager adapter, is polled until it holds a
 * single message row.
 */
package com.mitavio.xinglinmedia.activity.mine.message;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    @Test
    public void theNoticeTabShowsTheWelcomeMessageOfANewAccount() {
        // The test relies on a new login to give the account exactly one notice.
        Jobs.loggedIn();
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        // The fragment's view exists after setup, so its recycler can be read straight away.
        RecyclerView list = ((NormalPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler);
        // the list wraps its rows between a header and a footer
        Jobs.await(() -> list.getAdapter().getItemCount() == 3);
    }
}

/*
 * Checks the second news page of the science tab, which holds three seeded items. Pulling up past
 * them raises the "no more" toast and adds nothing. Returning OK from a news item raises its view
 * count on screen from 320 to 321. A pull-down then reloads the server's values in place of the
 * rows, so the list stays at three rows with 320 views.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subNews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

import static com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest.pull;
import static com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest.shown;

@RunWith(RobolectricTestRunner.class)
public class KePuNewsFragmentTest {

    @Test
    public void pullingUpPastTheLastNewsSaysNoMoreAndPullingDownReloadsWithoutDoubling() {
        MainActivity3 main = KePuJobTest.scienceTab();
        KePuFragment tab = KePuJobTest.fragment(main, KePuFragment.class);
        // The tab headings load asynchronously; the pager is only switched once they are shown.
        Jobs.await(() -> shown(tab.getView()).contains("[健康资讯]"));
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        View page = KePuJobTest.news(tab, "7").getView();
        RecyclerView list = page.findViewById(R.id.recycler);
        View layout = page.findViewById(R.id.refreshLayout);
        // 320 views is the seeded count of the news item used below.
        Jobs.await(() -> shown(list).contains("[320次浏览]"));

        pull(layout, -400);
        Jobs.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        // Three rows only: the failed load-more appended nothing.
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        Intent news = shadowOf(main).getNextStartedActivityForResult().intent;
        // An OK result from the news screen makes the list raise that item's view count by one
        // locally.
        shadowOf(main).receiveResult(news, Activity.RESULT_OK, null);
        Jobs.await(() -> shown(list).contains("[321次浏览]"));
        pull(layout, 400);
        Jobs.await(() -> shown(list).contains("[320次浏览]"));
        // Still three rows: the refresh replaced the rows, so they were not doubled to six.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}

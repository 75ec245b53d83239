/*
 * Checks that the conference forum screen shows one meeting entry under the forum title, and that
 * tapping that row starts InfoNewsActivity. The started intent must carry the page title, the
 * detail-page address and the share image as extras.
 */
package com.mitavio.xinglinmedia.activity.kepu.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

import static com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest.shown;

@RunWith(RobolectricTestRunner.class)
public class ConferenceForumJobTest {

    @Test
    public void theForumListsOnlyMeetingsAndATapOpensTheMeetingsPage() {
        Jobs.start();
        ConferenceForumActivity screen = Robolectric.buildActivity(ConferenceForumActivity.class).setup().get();
        View list = screen.findViewById(R.id.recycler);
        // The list fills asynchronously, so the test waits for the meeting title to appear in the
        // rendered text before it counts adapter items; a count taken earlier could still be zero.
        Jobs.await(() -> shown(list).contains("[2024年浙江省心血管病学术年会]"));
        // A count of exactly one is what the test name means by listing only meetings.
        assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount());
        assertTrue(shown(screen.getWindow().getDecorView()).contains("[会议论坛]"));

        ((RecyclerView) list).getChildAt(0).performClick();
        // getNextStartedActivity removes the recorded intent as it returns it, so it is read once
        // and kept in page.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(InfoNewsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("会议详情", page.getStringExtra("web_titlename"));
        assertEquals("http://news.example/web/newsdetail/?id=305", page.getStringExtra("web_kepu"));
        assertEquals("http://media-api.example/image/?img=news_305", page.getStringExtra("share_image"));
    }
}

/*
 * Checks paging on the answers list of the science tab, using twelve new questions from one
 * logged-in account. The list first shows a page of ten. Pulling up adds older pages until a "no
 * more" toast appears, and pulling down reloads just the first page. A result from the details
 * screen can raise the answer count in a row, and a cancelled result leaves the row showing the
 * stored count. Helpers from the science-tab tests open the tab, find the fragment, drive the
 * pulls and read the shown text.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subAnswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

import static testsupport.Jobs.api3;
import static testsupport.Jobs.uid;
import static com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest.fragment;
import static com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest.pull;
import static com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest.scienceTab;
import static com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest.shown;

@RunWith(RobolectricTestRunner.class)
public class KePuAnswerFragmentTest {

    @Test
    public void questionsComeTenAPageOlderOnPullUpUntilNoMoreAndAnAnswerAddedInDetailsCountsInItsRow() {
        Jobs.loggedIn();
        // The nanoTime suffix keeps these titles apart from questions stored by earlier runs. The
        // trailing "-" stops "-1]" from also matching "-11]".
        String tag = "翻页" + System.nanoTime() + "-";
        // Twelve questions are more than one page of ten. That makes at least one pull-up
        // necessary to reach the oldest.
        for (int i = 0; i < 12; i++) {
            api3("c", "question", "f", "add", "uid", uid(), "title", tag + i, "body", "", "images", "", "cash", "0", "public", "1");
        }
        MainActivity3 main = scienceTab();
        KePuAnswerFragment answers = fragment(main, KePuAnswerFragment.class);
        // Question 11 is the newest, so it is on the first page once that page has loaded.
        Jobs.await(() -> answers.getView() != null && shown(answers.getView()).contains("[" + tag + "11]"));
        RecyclerView list = answers.getView().findViewById(R.id.recycler);
        View layout = answers.getView().findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        // Newest first, the first page holds questions 11 down to 2, so neither 1 nor 0 is shown
        // yet.
        assertTrue(!shown(list).contains(tag + "1]"));

        list.scrollToPosition(9);
        // A negative distance pulls up, which loads the next, older page.
        pull(layout, -400);
        Jobs.await(() -> list.getAdapter().getItemCount() > 10);
        list.scrollToPosition(11);
        assertTrue(shown(list).contains("[" + tag + "0]"));
        // At most 30 pull-ups, so the loop stops even if the toast never comes. Each pass scrolls
        // to the end first so the pull counts as past the last row.
        for (int i = 0; i < 30 && !"没有更多了".equals(ShadowToast.getTextOfLatestToast()); i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            pull(layout, -400);
            Jobs.settle();
        }
        // Taken before the refresh below shrinks the list, so the assert at 65 still sees the full
        // length.
        int all = list.getAdapter().getItemCount();
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.getVisibility());

        list.scrollToPosition(0);
        // A positive distance pulls down and reloads from the first page, dropping the older
        // pages.
        pull(layout, 400);
        Jobs.await(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(all > 10);

        list.getChildAt(0).performClick();
        Intent details = shadowOf(main).getNextStartedActivityForResult().intent;
        // A RESULT_CODE reply from details makes the fragment raise that row's answer count at
        // once.
        shadowOf(main).receiveResult(details, KePuAnswerFragment.RESULT_CODE, new Intent());
        String row = shown(list.getChildAt(0));
        assertTrue(row, row.contains("[1个回答]"));
        list.getChildAt(0).performClick();
        // No answer was actually stored, so after a cancelled reply the row ends at 0 answers. The
        // test waits for that instead of asserting it at once.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Jobs.await(() -> shown(list.getChildAt(0)).contains("[0个回答]"));
    }
}

/*
 * Checks the notices tab of the message screen. A new account has one unread welcome notice, and
 * tapping it clears the server's unread count. A notice added through the fragment opens the
 * appointment list, and the result clears its unread dot. Loading past the last notice raises the
 * "no more" toast, and a refresh rebuilds the list from the server. unread asks the server for the
 * account's count and row lays out the list first.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.note;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.service.ServiceProductJobTest;
import com.mitavio.xinglinmedia.activity.mine.appointment.AppointmentListActivity;
import com.mitavio.xinglinmedia.activity.mine.message.MessageActivity;
import com.mitavio.xinglinmedia.bean.MessageNoteBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class MessageNoteJobTest {

    static int unread() throws Exception {
        // Reads the server's unread count for the logged-in account, so it reflects reads made
        // through the app.
        return Jobs.api3("c", "sysmessage", "f", "unread", "uid", Jobs.uid()).getInt("count");
    }

    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i + 1);    // after the pull header
    }

    @Test
    public void noticesListTheAccountsMessagesAndATapReadsOne() throws Exception {
        Jobs.loggedIn();
        FragmentActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // One notice plus two non-data entries gives 3.
        RecyclerView list = ServiceProductJobTest.page(a, MessageNoteFragment.class, 1 + 2);
        assertEquals("欢迎注册", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.v_unread).getVisibility());
        // The welcome notice is the new account's only unread one.
        assertEquals(1, unread());

        Jobs.tap(row(list, 0));
        // Marking the notice read reaches the server asynchronously, so the count is polled. The
        // checked exception is rethrown as an AssertionError because the lambda cannot throw it.
        Jobs.await(() -> {
            try {
                return unread() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void appointmentNoticeOpensTheListAndRefreshStartsOver() {
        Jobs.loggedIn();
        FragmentActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = ServiceProductJobTest.page(a, MessageNoteFragment.class, 1 + 2);
        MessageNoteFragment note = (MessageNoteFragment) a.getSupportFragmentManager().getFragments().get(0);
        // Feeds the fragment a reply by hand: one unread notice of type 2. It lands after the
        // welcome notice, at row 1.
        note.getMessageListSuccess(JSON.parseObject("{\"msg\":[{\"m_MessageID\":\"1\",\"m_MessageType\":\"2\",\"m_Title\":\"新的预约\",\"m_IsRead\":0}]}",
                MessageNoteBean.class));
        Jobs.tap(row(list, 1));
        assertEquals(AppointmentListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Request 100 with a cancelled result is enough to mark the notice read on screen.
        note.onActivityResult(100, Activity.RESULT_CANCELED, null);
        // The dot is hidden as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.v_unread).getVisibility());

        // loading more past the last notice finds nothing; a refresh then lists the notices again
        note.onLoadMore();
        // Lets a second of scheduled work pass before checking for the toast.
        Jobs.idle(1000);
        Jobs.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        note.onRefresh();
        Jobs.idle(1000);
        // The refresh reloads from the server, so the hand-added notice is gone and three entries
        // remain.
        Jobs.await(() -> list.getAdapter().getItemCount() == 1 + 2);
        assertEquals("欢迎注册", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}

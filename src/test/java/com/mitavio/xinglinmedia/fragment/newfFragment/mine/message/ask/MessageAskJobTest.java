/*
 * Checks the consultations tab of the message screen. A logged-in account gets one free
 * consultation with doctor 101 through the API. Its row shows the patient's name and illness, and
 * tapping it opens the chat with that consultation. The chat's result writes the last message into
 * the row. A long press with a confirmed prompt deletes the consultation on the server.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.ask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.service.ServiceProductJobTest;
import com.mitavio.xinglinmedia.activity.mine.chat.ChatActivity;
import com.mitavio.xinglinmedia.activity.mine.message.MessageActivity;
import com.mitavio.xinglinmedia.bean.MessageAskBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class MessageAskJobTest {

    /** A logged-in account with one free consultation with doctor 101; the consultations tab. */
    static FragmentActivity consultTab() {
        Jobs.loggedIn();
        // paid "0" makes the consultation free.
        Jobs.api3("c", "medicalconsult", "f", "add", "fromuid", Jobs.uid(), "touid", "101",
                "name", "王小明", "sex", "1", "age", "30", "illness", "头痛", "paid", "0");
        // current_position 1 opens the message screen on its consultations tab.
        return Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("current_position", 1)).setup().get();
    }

    static View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Child 0 is the pull header, so child 1 is the only consultation.
        return list.getChildAt(1);
    }

    @Test
    public void consultationsListTheAccountsAndOpenTheChat() {
        FragmentActivity a = consultTab();
        // One consultation plus two entries that are not data rows gives an item count of 3.
        RecyclerView list = ServiceProductJobTest.page(a, MessageAskFragment.class, 1 + 2);
        assertEquals("王小明", ((TextView) row(list).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("头痛", ((TextView) row(list).findViewById(R.id.tv_illness)).getText().toString());

        Jobs.tap(row(list));
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives the whole consultation record; its target is doctor 101.
        assertEquals("101", ((MessageAskBean.DataBean) chat.getSerializableExtra("MessageAskBean_DataBean")).getM_ToUID());
        // the chat hands the last message sent back to the row
        shadowOf(a).receiveResult(chat, 1, new Intent().putExtra("body", "您好"));
        assertEquals("您好", ((TextView) row(list).findViewById(R.id.tv_last)).getText().toString());
    }

    @Test
    public void longPressDeletesTheConsultation() throws Exception {
        FragmentActivity a = consultTab();
        RecyclerView list = ServiceProductJobTest.page(a, MessageAskFragment.class, 1 + 2);
        row(list).performLongClick();
        Jobs.tap(shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_right));
        // Back to 2, the non-data entries alone, so no consultation row is left.
        Jobs.await(() -> list.getAdapter().getItemCount() == 2);
        // Page 1 of the account's consultations is empty once the delete has reached the server.
        assertEquals(0, Jobs.api3("c", "medicalconsult", "f", "Run", "uid", Jobs.uid(), "page", "1")
                .getJSONArray("data").length());
    }
}

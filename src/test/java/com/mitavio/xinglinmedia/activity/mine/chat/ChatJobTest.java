/*
 * Tests the consultation chat. ask logs in a new user and creates a free consultation with expert
 * uid 101 through the API, returning its ID. open reads the user's first consultation from the
 * message list call and starts ChatActivity with it. The tests check that the long opening message
 * wraps inside its row, that a sent message shows, clears the input and is set as the result, that
 * ending the consultation hides the input now and on reopen while the server rejects new messages,
 * and that the case card opens the case details.
 */
package com.mitavio.xinglinmedia.activity.mine.chat;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.tapPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.core.network.PostMessageUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.chat.question.ChatQuestionActivity;
import com.mitavio.xinglinmedia.bean.MessageAskBean;
import com.mitavio.xinglinmedia.bean.OrderAskListBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    /** A free consultation with the expert 王建国 (uid 101), asked by a new logged-in user. */
    private static String ask() throws Exception {
        Jobs.loggedIn();
        // Returns m_ConsultID. The illness and age sent here reappear later on the case card and
        // in the case details.
        return reply(api().sendOrGetInterface3(Jobs.map("c", "medicalconsult", "f", "add", "fromuid", uid(), "touid", "101",
                "name", "张三", "sex", "1", "age", "30", "illness", "高血压", "illnessdepict", "头晕两周", "illnesshistory", "无",
                "otherhistory", "无", "images", ""))).getString("m_ConsultID");
    }

    /** The chat as the message list opens it for the user's first consultation. */
    private static ChatActivity open() {
        // Decodes the Base64 reply and parses it. get(0) takes the first consultation, which for
        // the fresh user from ask is the one just created.
        MessageAskBean.DataBean consult = JSON.parseObject(PostMessageUtils.getFromBASE64(api().sendOrGetInterface3(
                Jobs.map("c", "medicalconsult", "f", "Run", "uid", uid(), "page", "1")).blockingFirst()), MessageAskBean.class).getData().get(0);
        // An empty OrderAskListBean.DataBean is passed as the second extra.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("MessageAskBean_DataBean", consult)
                .putExtra("order_ask_list_bean_data_bean", new OrderAskListBean.DataBean())).setup().get();
        Jobs.settle();
        return chat;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSentMessageShowsInTheChatAndTheLongOpeningOneWrapsInsideItsRow() throws Exception {
        String opening = "医生您好，以上健康方面的问题需要您的专业指导，期待您的回复。";
        String consultId = ask();
        // sent after the question, as AskFreeActivity does
        reply(api().sendOrGetInterface3(Jobs.map("c", "medicalconsultdialog", "f", "add", "uid", uid(), "consultid", consultId, "body", opening)));
        ChatActivity chat = open();
        RecyclerView messages = chat.findViewById(R.id.recycler);
        Jobs.await(() -> shows(messages, opening));
        // Scans the attached rows for the bubble holding the opening text. Rows without tv_body
        // are skipped by the null check.
        for (int i = 0; i < messages.getChildCount(); i++) {
            View row = messages.getChildAt(i);
            TextView bubble = row.findViewById(R.id.tv_body);
            if (bubble != null && bubble.getText().toString().equals(opening)) {
                int[] at = new int[2];
                int[] rowAt = new int[2];
                bubble.getLocationOnScreen(at);
                row.getLocationOnScreen(rowAt);
                // Compares screen coordinates: the bubble's left edge must be at or after the
                // row's, and its right edge at or before the row's. A line that did not wrap would
                // pass the row's right edge.
                assertTrue(at[0] >= rowAt[0] && at[0] + bubble.getWidth() <= rowAt[0] + row.getWidth());
            }
        }
        // The title is the expert's name followed by "医生".
        assertEquals("王建国医生", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) chat.findViewById(R.id.edit_text)).setText("请问需要复查吗");
        tap(chat.findViewById(R.id.tv_send));
        RecyclerView recycler = chat.findViewById(R.id.recycler);
        Jobs.await(() -> shows(recycler, "请问需要复查吗"));
        // The input must be cleared once the message is sent.
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_text)).getText().toString());
        // The sent text is also set on the activity's result intent under "body".
        assertEquals("请问需要复查吗", shadowOf(chat).getResultIntent().getStringExtra("body"));
    }

    @Test
    public void anEndedConsultationTakesNoMoreMessagesAndStaysEnded() throws Exception {
        String consultId = ask();
        ChatActivity chat = open();
        // Ending takes two taps: tv_over, then "确定" in the popup.
        tap(chat.findViewById(R.id.tv_over));
        tapPopup("确定");
        Jobs.await(() -> chat.findViewById(R.id.lin_input).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_over_text).getVisibility());
        // The server refuses a message on the ended consultation and returns this errmsg.
        assertEquals("咨询已结束", reply(api().sendOrGetInterface3(Jobs.map("c", "medicalconsultdialog", "f", "add", "uid", uid(),
                "consultid", consultId, "body", "还在吗"))).getString("errmsg"));

        // A chat built again from the reloaded consultation still hides the input, so the ended
        // state comes from the server data.
        ChatActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.lin_input).getVisibility());
    }

    @Test
    public void theCaseCardOpensTheCaseDetails() throws Exception {
        ask();
        ChatActivity chat = open();
        RecyclerView recycler = chat.findViewById(R.id.recycler);
        Jobs.await(() -> shows(recycler, "高血压"));
        // Row index 1 is the case card, which must be labelled as a free consultation.
        assertEquals("免费咨询", ((TextView) recycler.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
        shadowOf(chat).clearNextStartedActivities();
        recycler.getChildAt(1).findViewById(R.id.tv_details).performClick();
        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatQuestionActivity.class.getName(), screen(details));
        SubmitQuestionBean.DataBean ill = (SubmitQuestionBean.DataBean) details.getSerializableExtra("SubmitQuestionBean_DataBean");
        assertEquals("张三", ill.getName());
        // The age sent as the string "30" must read back as the int 30.
        assertEquals(30, ill.getAge());
    }
}

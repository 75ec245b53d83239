/*
 * Checks the user's question list. Two questions are added on the server, one of them by another
 * user. The screen must show the user's own question, open its detail when the row is tapped, and
 * remove it once the delete popup is confirmed.
 */
package com.mitavio.xinglinmedia.activity.mine.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.kepu.ask.details.AskQuestionDetailsActivity;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class QuestionListJobTest {

    @Test
    public void myQuestionsAreListedOpenOnTapAndGoWhenDeleted() throws Exception {
        Jobs.loggedIn();
        String uid = Jobs.uid();
        // A question filed under another uid checks that the list is filtered to the logged-in
        // user.
        Jobs.api3("c", "question", "f", "Add", "uid", "101", "title", "别人的提问", "body", "不在我的列表里", "public", "1");
        Jobs.api3("c", "question", "f", "Add", "uid", uid, "title", "孩子发烧怎么办", "body", "三十八度五", "public", "1");
        QuestionListActivity screen = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // The count awaited is 3 even though only one question belongs to the user. That question
        // sits at position 1, and after it is deleted the count drops to 2.
        Jobs.await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(1);
        assertEquals("孩子发烧怎么办", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AskQuestionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("三十八度五", ((QuestionsListBean.DataBean) next.getSerializableExtra("QuestionsListBean")).getM_Body());

        row.findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation in a popup window, and its right-hand button confirms.
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_right).performClick();
        Jobs.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
        // After the delete, the server holds no questions for this uid.
        assertEquals(0, Jobs.api3("c", "question", "f", "Run", "uid", uid).getJSONArray("data").length());
    }
}

/*
 * Covers the answer-writing screen. The first test makes a question with
 * AskQuestionDetailsJobTest.question, opens its details and follows the answer button into
 * AnswerActivity. It submits an answer and hands the result back to the details screen by hand, so
 * the details reload. The second builds the screen from a locally made question bean. It checks
 * that sending needs text and a login, and that the question part folds and unfolds.
 */
package com.mitavio.xinglinmedia.activity.kepu.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.kepu.ask.details.AskQuestionDetailsActivity;
import com.mitavio.xinglinmedia.activity.kepu.ask.details.AskQuestionDetailsJobTest;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import testsupport.Jobs;

import static testsupport.Jobs.tap;
import static com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest.shown;

@RunWith(RobolectricTestRunner.class)
public class AnswerJobTest {

    @Test
    public void answeringFromTheDetailsShowsTheAnswerThereAndTellsTheList() {
        Jobs.loggedIn();
        // nanoTime makes the title unique, so the lookup by title finds this question and not one
        // stored by another run.
        String title = "孩子咳嗽老不好" + System.nanoTime();
        QuestionsListBean.DataBean question = AskQuestionDetailsJobTest.question(title, "2", "");
        // A second loggedIn() switches to another user, so the answer below comes from someone
        // other than the asker.
        Jobs.loggedIn();
        AskQuestionDetailsActivity details = AskQuestionDetailsJobTest.open(question);
        // The empty hint shows the details finished loading with no answers.
        Jobs.await(() -> details.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        tap(details.findViewById(R.id.tv_answer));
        // Robolectric records the start-for-result instead of launching, so the intent is taken
        // from the shadow and built by hand.
        Intent intent = shadowOf(details).getNextStartedActivityForResult().intent;
        AnswerActivity screen = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        assertTrue(shown(screen.getWindow().getDecorView()).contains("[" + title + "][一周了]"));
        ((EditText) screen.findViewById(R.id.edit_answer)).setText("多喝温水，夜里垫高枕头");
        screen.findViewById(R.id.tv_right).performClick();
        // Submitting is asynchronous; the screen finishing marks it done.
        Jobs.await(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Passes the answer screen's result code and intent to the details screen, as a real
        // return would.
        shadowOf(details).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Jobs.await(() -> shown(details.findViewById(R.id.recycler)).contains("[多喝温水，夜里垫高枕头]"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_empty).getVisibility());
        // The current user is not the asker, so the new answer shows no adopt label.
        assertFalse(shown(details.findViewById(R.id.recycler)).contains("[采纳]"));
        // The details screen in turn sets result code 101 for whatever opened it.
        assertEquals(101, shadowOf(details).getResultCode());
    }

    @Test
    public void sendingNeedsTextAndALoginAndTheQuestionFolds() {
        QuestionsListBean.DataBean question = new QuestionsListBean.DataBean();
        question.setM_QuestionID("1");
        question.setM_Title("腰疼");
        question.setM_Body("久坐后腰疼");
        question.setM_Images(Arrays.asList("71", "72"));
        // The two image ids give the two image rows checked below.
        Intent intent = new Intent(Jobs.app(), AnswerActivity.class).putExtra("QuestionsListBean", question);
        AnswerActivity screen = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        View images = screen.findViewById(R.id.recycler);
        assertEquals(2, ((RecyclerView) images).getAdapter().getItemCount());

        screen.findViewById(R.id.tv_right).performClick();
        // With empty text, send does nothing, not even the login popup.
        assertNull(shadowOf(Jobs.app()).getLatestPopupWindow());
        ((EditText) screen.findViewById(R.id.edit_answer)).setText("多走动");
        screen.findViewById(R.id.tv_right).performClick();
        View pop = shadowOf(Jobs.app()).getLatestPopupWindow().getContentView();
        // With text but no login, the popup asks the user to log in.
        assertEquals("未登录，请先登录", ((TextView) pop.findViewById(R.id.iv_content)).getText().toString());

        TextView control = screen.findViewById(R.id.tv_control);
        // Folding relabels the control and hides the images and details; a second tap restores
        // them.
        tap(control);
        assertEquals("展开", control.getText().toString());
        assertEquals(View.GONE, images.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_details).getVisibility());
        tap(control);
        assertEquals("收起", control.getText().toString());
        assertEquals(View.VISIBLE, images.getVisibility());
    }
}

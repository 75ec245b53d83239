/*
 * Builds one answer by the logged-in user through the API: it posts a question, reads it back from
 * the question list, then answers it. The test then checks that the answer list shows both the
 * answer and the question title. Clicking a row must open the question details with the matching
 * question ID. A load-more must end in the no-more toast and keep the rows already shown. A second
 * test checks that with no answers the empty text stays visible after a load-more.
 */
package com.mitavio.xinglinmedia.activity.mine.answer;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.kepu.ask.details.AskQuestionDetailsActivity;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AnswerListJobTest {

    @Test
    public void listShowsMyAnswersAndATapOpensTheQuestion() throws Exception {
        Jobs.loggedIn();
        reply(api().sendOrGetInterface3(Jobs.map("c", "question", "f", "Add", "uid", uid(), "title", "血压偏高怎么办",
                "body", "最近量血压140/90。", "images", "", "cash", "0", "public", "1")));
        // Element 0 of data is taken as the question just posted, with lastid 0 asking for the
        // first page. The ID check further down depends on this.
        JSONObject question = reply(api().sendOrGetInterface3(Jobs.map("c", "question", "f", "Run", "uid", uid(), "lastid", "0")))
                .getJSONArray("data").getJSONObject(0);
        reply(api().sendOrGetInterface3(Jobs.map("c", "answers", "f", "Add", "uid", uid(),
                "questionid", question.getString("m_QuestionID"), "body", "建议低盐饮食并复测。")));

        // The answer list is built only after all three API calls have returned, so its first load
        // already contains the answer.
        AnswerListActivity answers = Robolectric.buildActivity(AnswerListActivity.class).setup().get();
        RecyclerView recycler = answers.findViewById(R.id.recycler);
        Jobs.await(() -> shows(recycler, "建议低盐饮食并复测。"));
        assertEquals(true, shows(recycler, "血压偏高怎么办"));
        shadowOf(answers).clearNextStartedActivities();
        // Clicks the second child. The question ID check below ties that row to the posted
        // question.
        recycler.getChildAt(1).performClick();
        Intent details = shadowOf(answers).getNextStartedActivity();
        assertEquals(AskQuestionDetailsActivity.class.getName(), screen(details));
        assertEquals(question.getString("m_QuestionID"),
                ((QuestionsListBean.DataBean) details.getSerializableExtra("QuestionsListBean")).getM_QuestionID());

        // onLoadMore is called directly rather than by scrolling. idle(1000) lets the request run
        // before the wait for the toast.
        answers.onLoadMore();
        Jobs.idle(1000);
        Jobs.await(() -> "没有更多回答了".equals(ShadowToast.getTextOfLatestToast()));
        // A load-more that returns nothing must not clear the rows already on screen.
        assertEquals(true, shows(recycler, "建议低盐饮食并复测。"));
    }

    @Test
    public void noAnswersShowsTheEmptyTextAndLoadsNoMore() {
        Jobs.loggedIn();
        AnswerListActivity answers = Robolectric.buildActivity(AnswerListActivity.class).setup().get();
        // Waiting for the empty text first makes sure the initial load has finished before
        // load-more is triggered.
        Jobs.await(() -> answers.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        answers.onLoadMore();
        Jobs.idle(1000);
        // After an empty load-more, the empty text must still be visible.
        assertEquals(View.VISIBLE, answers.findViewById(R.id.tv_empty).getVisibility());
    }
}

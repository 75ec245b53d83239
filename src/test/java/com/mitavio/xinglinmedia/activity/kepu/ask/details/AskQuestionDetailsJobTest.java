/*
 * Covers the question details screen and provides two helpers that the answer test reuses.
 * question() buys coins, posts a public question through Jobs.api3 as the logged-in user, then
 * scans the question list for its title and fails if it is missing. open() builds the details
 * screen with the bean, as the list would pass it. The tests check that the asker can adopt an
 * answer and that the adoption survives reopening. They also check how a free question with no
 * answers shows its pictures and date.
 */
package com.mitavio.xinglinmedia.activity.kepu.ask.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.photoView.PhotoViewActivity;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testsupport.Jobs;

import static com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest.shown;
import static testsupport.Jobs.api3;
import static testsupport.Jobs.uid;

@RunWith(RobolectricTestRunner.class)
public class AskQuestionDetailsJobTest {

    /** A public question of the logged-in user (who first buys coins for the reward), read back as the science tab's question list gives it. */
    public static QuestionsListBean.DataBean question(String title, String cash, String images) {
        // Coins are bought first because a cash reward is charged to the asker when the question
        // is added.
        Jobs.coins();
        api3("c", "question", "f", "add", "uid", uid(), "title", title, "body", "一周了", "images", images, "cash", cash, "public", "1");
        // The list is scanned by title, so callers pass a unique title to pick out this question.
        for (QuestionsListBean.DataBean q : JSON.parseObject(api3("c", "question", "f", "Run", "lastid", "0", "cmp", "less").toString(),
                QuestionsListBean.class).getData()) {
            if (q.getM_Title().equals(title)) {
                return q;
            }
        }
        // Reaching here means the added question never appeared; the title becomes the error
        // message.
        throw new AssertionError(title);
    }

    /** The details screen as the question list opens it. */
    public static AskQuestionDetailsActivity open(QuestionsListBean.DataBean question) {
        Intent intent = new Intent(Jobs.app(), AskQuestionDetailsActivity.class).putExtra("QuestionsListBean", question);
        return Robolectric.buildActivity(AskQuestionDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void theAskerAdoptsAnAnswer() {
        // loggedIn() returns the user's name, which is kept so login() can switch back to the
        // asker later.
        String asker = Jobs.loggedIn();
        QuestionsListBean.DataBean question = question("头疼失眠" + System.nanoTime(), "3", "");
        Jobs.loggedIn();
        api3("c", "answers", "f", "add", "uid", uid(), "questionid", question.getM_QuestionID(), "body", "睡前别看手机");
        // After the second user has answered, logging the asker back in makes the adopt label
        // appear.
        Jobs.login(asker, "123456");

        AskQuestionDetailsActivity details = open(question);
        View list = details.findViewById(R.id.recycler);
        // Only the asker sees the adopt label beside an answer.
        Jobs.await(() -> shown(list).contains("[采纳][睡前别看手机]"));
        ((RecyclerView) list).getChildAt(1).findViewById(R.id.tv_adopt).performClick();
        // Adopting asks for confirmation in a popup, and its right button confirms.
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_right).performClick();
        Jobs.await(() -> shown(list).contains("[已采纳][睡前别看手机]"));

        // A freshly opened screen reloads the question, so the adoption must have been stored and
        // not only drawn.
        View again = open(question).findViewById(R.id.recycler);
        Jobs.await(() -> shown(again).contains("[已采纳][睡前别看手机]"));
    }

    @Test
    public void aFreeQuestionWithoutAnswersShowsItsPicturesWhichOpenTheViewer() {
        Jobs.loggedIn();
        String title = "皮疹图片" + System.nanoTime();
        // Cash 0 makes the question free, and the images string carries two image ids.
        AskQuestionDetailsActivity details = open(question(title, "0", "71,72"));
        Jobs.await(() -> details.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        String seen = shown(details.getWindow().getDecorView());
        assertTrue(seen, seen.contains("[" + title + "][一周了]"));
        // A free question hides the pay frame.
        assertEquals(View.GONE, details.findViewById(R.id.frame_pay).getVisibility());
        String date = ((android.widget.TextView) details.findViewById(R.id.tv_date)).getText().toString();
        // The date shows as four-digit year, month and day, then hour and minute.
        assertTrue(date, date.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        ((RecyclerView) details.findViewById(R.id.recycler_img)).getChildAt(1).performClick();
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // Each id becomes a full image address, kept in order.
        assertEquals(Arrays.asList("http://images.example/image/?img=71", "http://images.example/image/?img=72"),
                viewer.getStringArrayListExtra("images"));
        assertEquals(1, viewer.getIntExtra("position", 0));
    }
}

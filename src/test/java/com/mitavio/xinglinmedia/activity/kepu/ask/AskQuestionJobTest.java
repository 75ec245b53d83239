/*
 * Covers the ask-a-question screen: the checks before sending, the reward controls, the coins
 * charged for a reward and the full path from the science tab's answer list. open() builds the
 * screen with an explicit intent, and type() fills one edit field. Sends that pass the checks
 * finish the screen asynchronously. The tests therefore wait on isFinishing, then read the stored
 * question or balance back through Jobs.api3.
 */
package com.mitavio.xinglinmedia.activity.kepu.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.kepu.ask.details.AskQuestionDetailsActivity;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.activity.postArticle.PostArticleJobTest;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;
import com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest;
import com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subAnswer.KePuAnswerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AskQuestionJobTest {

    private static AskQuestionActivity open() {
        return Robolectric.buildActivity(AskQuestionActivity.class, new Intent(Jobs.app(), AskQuestionActivity.class)).setup().get();
    }

    private static void type(AskQuestionActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void sendingNeedsALoginAChangeATitleAndDetails() {
        AskQuestionActivity guest = open();
        type(guest, R.id.edit_title, "头晕");
        guest.findViewById(R.id.tv_right).performClick();
        // Without a login, a title alone is enough to reach the login popup.
        View pop = shadowOf(Jobs.app()).getLatestPopupWindow().getContentView();
        assertEquals("未登录，请先登录", ((TextView) pop.findViewById(R.id.iv_content)).getText().toString());
        pop.findViewById(R.id.iv_right).performClick();
        // The popup's right button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        Jobs.loggedIn();
        AskQuestionActivity screen = open();
        screen.findViewById(R.id.tv_right).performClick();
        // With nothing typed, send does nothing visible: no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
        type(screen, R.id.edit_details, "早上起床头晕");
        screen.findViewById(R.id.tv_right).performClick();
        // Details without a title are refused with a toast asking for the title.
        assertEquals("请输入问题标题", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_right).performClick();
        // A second send with unchanged text shows no new toast, so the count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount());
        type(screen, R.id.edit_title, "头晕");
        type(screen, R.id.edit_details, "");
        screen.findViewById(R.id.tv_right).performClick();
        // Setting a title and clearing the details is a change, so the checks run again and ask
        // for details; the screen stays open.
        assertEquals("请输入问题详情", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theRewardStopsAtOneAndTurningItOffAsksFreeAndPrivately() {
        Jobs.loggedIn();
        AskQuestionActivity screen = open();
        Jobs.tap(screen.findViewById(R.id.img_minus));
        // The reward starts at 1, and minus at 1 is refused with a toast, leaving the value
        // unchanged.
        assertEquals("不能再减少了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
        // Turning the reward off hides the pay panel, deselects img_every_see and makes the plus
        // button unclickable.
        Jobs.tap(screen.findViewById(R.id.img_use_money));
        assertEquals("免费提问\n回复率可能不高哦", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.frame_pay_show).getVisibility());
        assertFalse(screen.findViewById(R.id.img_every_see).isSelected());
        assertFalse(screen.findViewById(R.id.img_add).isClickable());

        String title = "私下问问" + System.nanoTime();
        type(screen, R.id.edit_title, title);
        type(screen, R.id.edit_details, "不想公开");
        screen.findViewById(R.id.tv_right).performClick();
        Jobs.await(screen::isFinishing);
        // Lists this user's questions from lastid 0 and takes the first entry as the one just
        // sent.
        QuestionsListBean.DataBean mine = JSON.parseObject(Jobs.api3("c", "question", "f", "Run",
                "uid", Jobs.uid(), "lastid", "0").toString(), QuestionsListBean.class).getData().get(0);
        assertEquals(title, mine.getM_Title());
        // A free question stores an empty cash value and public flag 0.
        assertEquals("", mine.getM_Cash());
        assertEquals("0", mine.getM_Public());
    }

    @Test
    public void theRewardComesOutOfTheAskersCoinsAndIsRefusedWhenTheyAreShort() {
        Jobs.loggedIn();
        AskQuestionActivity screen = open();
        type(screen, R.id.edit_title, "头晕");
        type(screen, R.id.edit_details, "早上起床头晕");
        // One plus tap raises the reward from 1 to 2 coins, as the list text in the last test
        // shows.
        Jobs.tap(screen.findViewById(R.id.img_add));
        screen.findViewById(R.id.tv_right).performClick();
        // Before coins() the user cannot pay, so the refusal arrives as a toast and the screen
        // stays open.
        Jobs.await(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        Jobs.coins();
        // The details are changed before resending, because a send with unchanged text is ignored.
        type(screen, R.id.edit_details, "早上起床头晕眼花");
        screen.findViewById(R.id.tv_right).performClick();
        Jobs.await(screen::isFinishing);
        // 58 is the balance expected once the two-coin reward has been charged.
        assertEquals(58, Jobs.api3("c", "balanceinfo", "f", "run", "uid", Jobs.uid()).optInt("m_Coin"));
    }

    @Test
    public void askingFromTheScienceTabListsTheQuestionWithItsRewardAndPicture() throws Exception {
        Jobs.loggedIn();
        Jobs.coins();
        MainActivity3 main = KePuJobTest.scienceTab();
        KePuAnswerFragment answers = KePuJobTest.fragment(main, KePuAnswerFragment.class);
        Jobs.await(() -> answers.getView() != null);
        Jobs.tap(answers.getView().findViewById(R.id.img_ti_wen));
        // The ask button on the science tab's answer list starts the screen for a result; building
        // from that intent lets the result go back to the tab.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        AskQuestionActivity screen = Robolectric.buildActivity(AskQuestionActivity.class, ask).setup().get();

        // pick() from PostArticleJobTest attaches one picture at slot 0 of the image grid; settle
        // lets that finish before the text is typed.
        PostArticleJobTest.pick(screen, screen.findViewById(R.id.recycler_img), 0, PostArticleJobTest.picture());
        Jobs.settle();
        String title = "膝盖上楼疼怎么办" + System.nanoTime();
        ((EditText) screen.findViewById(R.id.edit_title)).setText(title);
        ((EditText) screen.findViewById(R.id.edit_details)).setText("爬楼梯时右膝疼痛");
        Jobs.tap(screen.findViewById(R.id.img_add));
        screen.findViewById(R.id.tv_right).performClick();
        Jobs.await(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Delivering the result makes the answer list reload and show the new question with its
        // 2-coin reward and details.
        shadowOf(main).receiveResult(ask, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Jobs.await(() -> KePuJobTest.shown(answers.getView()).contains("[" + title + "][2金币][爬楼梯时右膝疼痛]"));
        ((android.support.v7.widget.RecyclerView) answers.getView().findViewById(R.id.recycler)).getChildAt(0).performClick();
        Intent details = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AskQuestionDetailsActivity.class.getName(), details.getComponent().getClassName());
        QuestionsListBean.DataBean question = (QuestionsListBean.DataBean) details.getSerializableExtra("QuestionsListBean");
        assertEquals(title, question.getM_Title());
        assertEquals(1, question.getM_Images().size());
    }
}

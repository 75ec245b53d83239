/*
 * Checks the consultation detail screen, which is built from two intent extras: a
 * submitted-question bean with the patient's name, sex, illness and image ids, and an optional
 * answer-list bean. Each test starts the activity through Robolectric with those extras and then
 * reads its views. The answer rows and image thumbnails are polled with Jobs.await before they are
 * asserted. The first test also taps a thumbnail and inspects the launch intent that the
 * Robolectric shadow recorded.
 */
package com.mitavio.xinglinmedia.activity.mine.chat.question;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.photoView.PhotoViewActivity;
import com.mitavio.xinglinmedia.bean.OrderAskListBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ChatQuestionJobTest {

    /**
     * Builds the patient bean both tests share; only sex and the images string vary, so the gender
     * label and the thumbnail list are what differ between them.
     */
    private static SubmitQuestionBean.DataBean ill(int sex, String images) {
        SubmitQuestionBean.DataBean bean = new SubmitQuestionBean.DataBean();
        bean.setName("张三");
        bean.setAge(30);
        bean.setSex(sex);
        bean.setM_Illness("高血压");
        bean.setIllnessdepict("头晕两周");
        bean.setImages(images);
        return bean;
    }

    @Test
    public void theCaseShowsItsDetailsImagesAndAnswers() {
        OrderAskListBean.DataBean.MAnswerListBean answer = new OrderAskListBean.DataBean.MAnswerListBean();
        answer.setM_Body("是否服药");
        // Options are a pipe-separated string, here two choices, and the stored answer is one of
        // them.
        answer.setM_Options("是|否");
        answer.setM_Answer("否");
        OrderAskListBean.DataBean answers = new OrderAskListBean.DataBean();
        answers.setM_AnswerList(Arrays.asList(answer));
        // The extra keys must match the ones the activity reads; the images value is a bracketed
        // list of two ids, 11 and 12.
        ChatQuestionActivity details = Robolectric.buildActivity(ChatQuestionActivity.class, new Intent()
                .putExtra("SubmitQuestionBean_DataBean", ill(1, "[11,12]")).putExtra("order_ask_list_bean_data_bean", answers)).setup().get();
        assertEquals("张三", ((TextView) details.findViewById(R.id.edit_name)).getText().toString());
        // Sex 1 maps to the male label, and the second test shows sex 0 mapping to the female one.
        assertEquals("男", ((TextView) details.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("高血压", ((TextView) details.findViewById(R.id.tv_illness)).getText().toString());
        // The answer section is visible because an answer-list extra was supplied; without that
        // extra it is gone, as the second test checks.
        assertEquals(View.VISIBLE, details.findViewById(R.id.line_pay_layout).getVisibility());
        // Answer rows are numbered from 1, with the 、 separator before the question body.
        Jobs.await(() -> shows(details.findViewById(R.id.recycler_pay), "1、是否服药"));

        RecyclerView images = details.findViewById(R.id.recycler);
        // Two ids in the images string yield two thumbnails.
        Jobs.await(() -> images.getChildCount() == 2);
        // Clearing earlier recorded launches makes the next started activity the one caused by the
        // tap.
        shadowOf(details).clearNextStartedActivities();
        images.getChildAt(1).performClick();
        Intent photo = shadowOf(details).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), screen(photo));
        // Each id becomes a full image URL as the img query value, and the whole list is passed so
        // the viewer can page through it.
        assertEquals(Arrays.asList("http://api.example/image/?img=11", "http://api.example/image/?img=12"), photo.getStringArrayListExtra("images"));
        // The position is the tapped child index, 1, so the viewer opens on the second image.
        assertEquals(1, photo.getIntExtra("position", 0));
    }

    @Test
    public void aWomanWithoutImagesOrAnswers() {
        ChatQuestionActivity details = Robolectric.buildActivity(ChatQuestionActivity.class, new Intent()
                .putExtra("SubmitQuestionBean_DataBean", ill(0, "null"))).setup().get();
        assertEquals("女", ((TextView) details.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.line_pay_layout).getVisibility());
        // Letting pending work finish before counting shows the thumbnail list is really empty,
        // not just still loading.
        Jobs.settle();
        assertEquals(0, ((RecyclerView) details.findViewById(R.id.recycler)).getChildCount());
    }
}

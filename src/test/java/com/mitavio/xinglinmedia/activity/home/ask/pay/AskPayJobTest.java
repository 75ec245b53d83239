/*
 * Checks the paid consult form AskPayActivity with the fill and lastConsult helpers of the free
 * consult test. submit opens the form with a 30 coin price and the doctor's details, fills it,
 * submits it and waits for the form to close. The first test expects OrderAskActivity with those
 * extras passed on and a consult of type "2", state "0" and 30 coins. The second test adds a
 * question for the chosen illness through the API and checks that it is shown and saved with the
 * consult.
 */
package com.mitavio.xinglinmedia.activity.home.ask.pay;

import static com.mitavio.xinglinmedia.activity.home.ask.free.AskFreeJobTest.fill;
import static com.mitavio.xinglinmedia.activity.home.ask.free.AskFreeJobTest.lastConsult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Jobs.api3;
import static testsupport.Jobs.started;
import static testsupport.Jobs.tapToOpen;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.ask.order.OrderAskActivity;
import com.mitavio.xinglinmedia.bean.MessageAskBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AskPayJobTest {

    /** With the extras DoctorAskActivity passes for 王建国's paid consult, filled in and sent. */
    private static Activity submit() {
        // The "pay_balance" of "30" comes back both as the order screen's extra and as the
        // consult's m_Coin.
        Activity screen = Robolectric.buildActivity(AskPayActivity.class, new Intent().putExtra("pay_balance", "30")
                .putExtra("userId", "101").putExtra("doctor_id", "201").putExtra("doctor_name", "王建国")
                .putExtra("doctor_hospital", "杭州市第一人民医院")).setup().get();
        // Loading runs before fill so the illness dialog has specialities to offer, and again
        // after it so what the chosen illness loads is in place before submit.
        Jobs.settle();
        fill(screen);
        Jobs.settle();
        tapToOpen(screen.findViewById(R.id.tv_right));
        // The screen is returned after it finishes, and its views are still read for the question
        // section.
        Jobs.await(screen::isFinishing);
        return screen;
    }

    @Test
    public void aFilledPaidFormOpensTheOrderOfTheUnpaidConsult() throws Exception {
        Jobs.loggedIn();
        submit();
        Intent next = started();
        assertEquals(OrderAskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30", next.getStringExtra("pay_balance"));
        assertEquals("王建国", next.getStringExtra("doctor_name"));
        assertEquals("杭州市第一人民医院", next.getStringExtra("doctor_hospital"));
        MessageAskBean.DataBean sent = (MessageAskBean.DataBean) next.getSerializableExtra("MessageAskBean_DataBean");
        JSONObject consult = lastConsult();
        assertEquals(consult.getString("m_ConsultID"), sent.getM_ConsultID());
        assertEquals("高血压", consult.getString("m_Illness"));
        assertEquals("2", consult.getString("m_Type"));
        // State "0" is the stored state of the consult, whose order screen opens next for payment.
        assertEquals("0", consult.getString("m_State"));
        assertEquals("30", consult.getString("m_Coin"));
    }

    @Test
    public void theDoctorsQuestionsOnTheChosenIllnessShowAndGoWithTheForm() throws Exception {
        Jobs.loggedIn();
        // Takes the id of doctor 201's first speciality, the illness fill's dialog chooses.
        String speciality = api3("c", "doctorinfo", "f", "speciality", "doctorid", "201").getJSONArray("data")
                .getJSONObject(0).getString("m_SpecialityID");
        // The question is filed under uid "101", the id the form's "userId" extra carries, with
        // its options as one comma-separated string.
        api3("c", "consultquestion", "f", "add", "uid", "101", "specialityid", speciality, "question", "是否规律服药？", "options", "是,否");
        Activity screen = submit();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line_pay_layout).getVisibility());
        assertTrue(((RecyclerView) screen.findViewById(R.id.recycler_pay)).getAdapter().getItemCount() > 0);
        // The question text appears in the consult's m_AnswerList, so the answers go to the server
        // with the form.
        assertTrue(lastConsult().getJSONArray("m_AnswerList").toString().contains("是否规律服药？"));
    }
}

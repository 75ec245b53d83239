/*
 * Runs the paid-consult order screen against apiv3 calls made through api3. confirm creates a paid
 * consult, opens the screen with the doctor and a price of 30, and confirms the 30-coin charge in
 * the popup. The first two tests differ only in whether a recharge order has been marked paid
 * beforehand. The third opens the package type instead.
 */
package com.mitavio.xinglinmedia.activity.home.ask.order;

import static com.mitavio.xinglinmedia.activity.home.ask.free.AskFreeJobTest.lastConsult;
import static com.mitavio.xinglinmedia.activity.home.ask.free.AskFreeJobTest.popup;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api3;
import static testsupport.Jobs.started;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;
import static testsupport.Jobs.uid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.payType.PayTypeActivity;
import com.mitavio.xinglinmedia.activity.mine.chat.ChatActivity;
import com.mitavio.xinglinmedia.bean.MessageAskBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class OrderAskJobTest {

    /** The order screen as AskPayActivity opens it for a new paid consult to 王建国, confirmed. */
    private static Activity confirm() throws Exception {
        MessageAskBean.DataBean bean = new MessageAskBean.DataBean();
        // The new consult's m_ConsultID is all the bean carries to the screen; the doctor's name,
        // hospital and price travel as separate extras.
        bean.setM_ConsultID(api3("c", "medicalconsult", "f", "add", "fromuid", uid(), "touid", "101", "name", "张三",
                "sex", "1", "age", "45", "illness", "高血压", "paid", "1").getString("m_ConsultID"));
        Activity screen = Robolectric.buildActivity(OrderAskActivity.class, new Intent().putExtra("MessageAskBean_DataBean", bean)
                .putExtra("doctor_hospital", "杭州市第一人民医院").putExtra("doctor_name", "王建国")
                .putExtra("pay_balance", "30")).setup().get();
        // pay_balance 30 is shown as the price per consult, and again as the coin cost in the
        // popup.
        assertEquals("30元/次", text(screen.getWindow().getDecorView(), R.id.tv_money));
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("您将消耗30金币", text(popup(), R.id.iv_content));
        // tapToOpen confirms the charge. Its returned intent is not used here, since what opens
        // depends on the balance.
        tapToOpen(popup().findViewById(R.id.iv_right));
        return screen;
    }

    @Test
    public void payingWithCoinsOpensTheConsultsChat() throws Exception {
        Jobs.loggedIn();
        // Marks a recharge order for package 1 paid before confirming, so the balance covers the
        // charge.
        StandInServer.markPaid(api3("c", "rechargeorder", "f", "add", "uid", uid(), "comboid", "1").getString("orderid"));
        Activity screen = confirm();
        Jobs.await(screen::isFinishing);
        Intent next = started();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("王建国", next.getStringExtra("doctor_name"));
        // Result 103 is what the order screen sets when the payment succeeds and the chat opens.
        assertEquals(103, shadowOf(screen).getResultCode());
        // The consult's state moves from 0 to 1 once paid, and 30 coins remain after the 30-coin
        // charge.
        assertEquals("1", lastConsult().getString("m_State"));
        assertEquals(30, api3("c", "balanceinfo", "f", "Run", "uid", uid()).getInt("m_Coin"));
    }

    @Test
    public void withoutEnoughCoinsTheConsultStaysUnpaidAndThePayTypesOpen() throws Exception {
        Jobs.loggedIn();
        confirm();
        // Without the recharge, the charge is refused with a toast.
        Jobs.await(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // After the toast the pay-type screen opens, and the consult stays in state 0.
        Jobs.settle();
        assertEquals(PayTypeActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("0", lastConsult().getString("m_State"));
    }

    @Test
    public void thePackageTypeListsTheServersPackages() throws Exception {
        Jobs.start();
        // order_ask_type 3 opens the screen as a package list, with no consult bean.
        Activity screen = Robolectric.buildActivity(OrderAskActivity.class, new Intent().putExtra("order_ask_type", 3)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_tao_can);
        int packages = api3("c", "rechargecombo", "f", "Run").getJSONArray("data").length();
        // The adapter count must match the number of packages the server lists. The normal package
        // layout is hidden in this mode.
        Jobs.await(() -> list.getAdapter().getItemCount() == packages);
        assertEquals(View.GONE, screen.findViewById(R.id.lin_normal_tao_can).getVisibility());
    }
}

/*
 * Checks recharging through PayMoneyActivity, opened as PayTypeActivity opens it after the Alipay
 * choice. Coins are credited only after the created order is paid and the payment broadcast
 * arrives. Submitting with no combo chosen asks for one and creates no order.
 */
package com.mitavio.xinglinmedia.activity.mine.account.payMoney;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.payType.PayTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class PayMoneyJobTest {

    /** The pay screen as the pay-type screen opens it after a tap on Alipay, its combos loaded. */
    private static PayMoneyActivity payByAlipay() {
        PayTypeActivity type = Robolectric.buildActivity(PayTypeActivity.class).setup().get();
        // The same intent is then used to build the pay screen, so it gets the extras that the
        // pay-type screen set.
        Intent intent = tapToOpen(type.findViewById(R.id.tv_ali));
        assertEquals(PayMoneyActivity.class.getName(), screen(intent));
        assertTrue(type.isFinishing());
        PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, intent).setup().get();
        assertEquals("支付宝", ((TextView) pay.findViewById(R.id.tv_pay_type)).getText().toString());
        // The combos load after setup; a row showing 6 means they have arrived.
        Jobs.await(() -> shows(pay.findViewById(R.id.recycler), "6"));
        return pay;
    }

    @Test
    public void rechargeIsCreditedOnlyOnceTheOrderIsPaid() throws Exception {
        Jobs.loggedIn();
        PayMoneyActivity pay = payByAlipay();
        ((RecyclerView) pay.findViewById(R.id.recycler)).getChildAt(0).performClick();
        tap(pay.findViewById(R.id.tv_submit));
        // The first submit creates an order that is still unpaid, so the screen reports the
        // recharge as not done and the balance read back from the server stays 0.
        Jobs.await(() -> "充值未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, reply(api().sendOrGetInterface3(Jobs.map("c", "balanceinfo", "f", "Run", "uid", uid(), "detail", "0"))).getInt("m_Coin"));

        // orderID is a private field, read by reflection so that the server can mark that very
        // order as paid.
        StandInServer.markPaid(ReflectionHelpers.getField(pay, "orderID"));
        // The payment_alipay broadcast is limited to the app's own package. After it, with the
        // order now paid, the screen shows success and finishes, and the balance reads 60.
        pay.sendBroadcast(new Intent("payment_alipay").setPackage(pay.getPackageName()));
        Jobs.await(pay::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(60, reply(api().sendOrGetInterface3(Jobs.map("c", "balanceinfo", "f", "Run", "uid", uid(), "detail", "0"))).getInt("m_Coin"));
    }

    @Test
    public void submitWithoutACombpAsksForOne() {
        Jobs.loggedIn();
        PayMoneyActivity pay = payByAlipay();
        tap(pay.findViewById(R.id.tv_submit));
        assertEquals("请选择充值套餐", ShadowToast.getTextOfLatestToast());
        // orderID stays null, so no order is created without a combo.
        assertNull(ReflectionHelpers.getField(pay, "orderID"));
    }
}

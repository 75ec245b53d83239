/*
 * Tests buying a reservation card. pay opens the pay sheet, picks the pay way, then the amount
 * "500元", and confirms, all through popup taps. With Alipay the card first reports the order
 * unpaid. Once StandInServer marks the order from the private orderID field as paid and the
 * payment_alipay broadcast arrives, the screen reports success and m_Cash reads 1. Other tests
 * check that the paid order shows in the pay records as a 500 card, and that WeChat pay fails
 * without its app while both record links open their screens.
 */
package com.mitavio.xinglinmedia.activity.mine.balance;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.tapPopup;
import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.balance.pay.PayRecordActivity;
import com.mitavio.xinglinmedia.activity.mine.balance.study.StudyRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ReservationCardJobTest {

    private static ReservationCardActivity open() {
        // The balance extra is passed as the string "12".
        return Robolectric.buildActivity(ReservationCardActivity.class, new Intent().putExtra("balance", "12")).setup().get();
    }

    /** Picks the pay way and the amount on the pay sheet and confirms. */
    private static void pay(ReservationCardActivity card, String way) {
        tap(card.findViewById(R.id.tv_pay));
        tapPopup(way);
        // The pause lets the sheet update after the pay way is chosen, before the amount is
        // tapped.
        Jobs.idle(1000);
        tapPopup("500元");
        tapPopup("确认支付");
    }

    @Test
    public void aCardRechargeCountsOnlyOnceItIsPaid() throws Exception {
        Jobs.loggedIn();
        ReservationCardActivity card = open();
        // The balance area must hold exactly two children.
        assertEquals(2, ((LinearLayout) card.findViewById(R.id.lin_balance)).getChildCount());
        pay(card, "支付宝支付");
        // The order is not yet marked paid, so the first check reports it unpaid.
        Jobs.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // orderID is a private field read by reflection. setPackage limits the broadcast to this
        // app's receivers.
        StandInServer.markPaid(ReflectionHelpers.getField(card, "orderID"));
        card.sendBroadcast(new Intent("payment_alipay").setPackage(card.getPackageName()));
        Jobs.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the successful payment, m_Cash must read 1.
        assertEquals(1, reply(api().sendOrGetInterface3(Jobs.map("c", "balanceinfo", "f", "Run", "uid", uid(), "detail", "0"))).getInt("m_Cash"));
    }

    @Test
    public void thePaidCardRechargeIsRecordedAsTheCardAmountBought() {
        Jobs.loggedIn();
        ReservationCardActivity card = open();
        pay(card, "支付宝支付");
        // orderID stays null until the order has been created, so the wait runs before it is
        // marked paid.
        Jobs.await(() -> ReflectionHelpers.getField(card, "orderID") != null);
        StandInServer.markPaid(ReflectionHelpers.getField(card, "orderID"));
        // tapToOpen returns the intent the record link starts. That intent is used to build
        // PayRecordActivity, so it gets the same extras.
        RecyclerView records = Robolectric.buildActivity(PayRecordActivity.class, tapToOpen(card.findViewById(R.id.tv_pay_record)))
                .setup().get().findViewById(R.id.recycler);
        Jobs.await(() -> shows(records, "500元预约卡") && shows(records, "¥500"));
    }

    @Test
    public void weChatNeedsItsAppAndTheRecordsOpen() {
        Jobs.loggedIn();
        ReservationCardActivity card = open();
        pay(card, "微信支付");
        // The Robolectric device has no WeChat app installed, so choosing it ends in this toast.
        Jobs.await(() -> "微信未安装或版本过低".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PayRecordActivity.class.getName(), screen(tapToOpen(card.findViewById(R.id.tv_pay_record))));
        assertEquals(StudyRecordActivity.class.getName(), screen(tapToOpen(card.findViewById(R.id.tv_study_record))));
    }
}

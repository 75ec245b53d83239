/*
 * Checks AccountActivity for a logged-in user. It shows the coins and appointment-card times from
 * the server, and its rows open their screens, except that the balance row works only for a
 * certified doctor. paidRecharge is also used by other account tests to give the user paid coins.
 */
package com.mitavio.xinglinmedia.activity.mine.account;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.balance.BalanceActivity;
import com.mitavio.xinglinmedia.activity.mine.account.list.AccountListActivity;
import com.mitavio.xinglinmedia.activity.mine.account.payType.PayTypeActivity;
import com.mitavio.xinglinmedia.activity.mine.balance.ReservationCardActivity;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    /** Paid orders for the logged-in user: the 60-coin combo and one appointment-card time. */
    public static void paidRecharge() throws Exception {
        Jobs.coins();
        // A recharge order of 200 with combo 1 is created, and the server then marks the returned
        // RechargeOrderID as paid so that it counts toward the balance.
        StandInServer.markPaid(reply(api().createRechargeOrder(Jobs.map("uid", uid(), "paymoney", "200", "coin", "1",
                "comboid", "1"))).getString("RechargeOrderID"));
    }

    @Test
    public void accountShowsTheCoinsAndCardTimesOfTheUser() throws Exception {
        Jobs.loggedIn();
        paidRecharge();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView coin = account.findViewById(R.id.tv_coin);
        // The coins come from a request that finishes after setup, so their text is awaited; once
        // it is shown, the times text is read without a further wait.
        Jobs.await(() -> coin.getText().toString().equals("60金币"));
        assertEquals("1次", ((TextView) account.findViewById(R.id.tv_times)).getText().toString());
    }

    @Test
    public void onlyACertifiedDoctorOpensTheBalanceAndEveryoneTheOtherEntries() {
        Jobs.loggedIn();
        AccountActivity user = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals(View.GONE, user.findViewById(R.id.img_coin_right).getVisibility());
        // For a plain user the balance row has no arrow and a tap on it starts nothing.
        assertNull(tapToOpen(user.findViewById(R.id.lin_account)));
        assertEquals(AccountListActivity.class.getName(), screen(tapToOpen(user.findViewById(R.id.tv_details))));
        assertEquals(PayTypeActivity.class.getName(), screen(tapToOpen(user.findViewById(R.id.tv_recharge))));
        Intent card = tapToOpen(user.findViewById(R.id.lin_appointment_card));
        assertEquals(ReservationCardActivity.class.getName(), screen(card));
        // The card screen receives the balance as a string extra, 0 for a new account.
        assertEquals("0", card.getStringExtra("balance"));

        // With m_Pass 1 and role 2000 stored, AccountActivity treats the user as a certified
        // doctor; the check is made on a freshly built activity.
        SharePreferenceUtil.put(Jobs.app(), "m_Pass", "1");
        SharePreferenceUtil.put(Jobs.app(), "role", "2000");
        AccountActivity doctor = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals(View.VISIBLE, doctor.findViewById(R.id.img_coin_right).getVisibility());
        assertEquals(BalanceActivity.class.getName(), screen(tapToOpen(doctor.findViewById(R.id.lin_account))));
    }
}

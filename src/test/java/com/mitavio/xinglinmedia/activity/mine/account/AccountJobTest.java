package com.mitavio.xinglinmedia.activity.mine.account;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.api;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.reply;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.tap;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
        StandInServer.markPaid(reply(api().sendOrGetInterface3(Jobs.map("c", "rechargeorder", "f", "Add", "uid", uid(),
                "comboid", "1"))).getString("orderid"));
        StandInServer.markPaid(reply(api().createRechargeOrder(Jobs.map("uid", uid(), "paymoney", "200", "coin", "1",
                "comboid", "1"))).getString("RechargeOrderID"));
    }

    @Test
    public void accountShowsTheCoinsAndCardTimesOfTheUser() throws Exception {
        Jobs.loggedIn();
        paidRecharge();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView coin = account.findViewById(R.id.tv_coin);
        Jobs.await(() -> coin.getText().toString().equals("60金币"));
        assertEquals("1次", ((TextView) account.findViewById(R.id.tv_times)).getText().toString());
    }

    @Test
    public void onlyACertifiedDoctorOpensTheBalanceAndEveryoneTheOtherEntries() {
        Jobs.loggedIn();
        AccountActivity user = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals(View.GONE, user.findViewById(R.id.img_coin_right).getVisibility());
        assertNull(tap(user, R.id.lin_account));
        assertEquals(AccountListActivity.class.getName(), screen(tap(user, R.id.tv_details)));
        assertEquals(PayTypeActivity.class.getName(), screen(tap(user, R.id.tv_recharge)));
        Intent card = tap(user, R.id.lin_appointment_card);
        assertEquals(ReservationCardActivity.class.getName(), screen(card));
        assertEquals("0", card.getStringExtra("balance"));

        SharePreferenceUtil.put(Jobs.app(), "m_Pass", "1");
        SharePreferenceUtil.put(Jobs.app(), "role", "2000");
        AccountActivity doctor = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals(View.VISIBLE, doctor.findViewById(R.id.img_coin_right).getVisibility());
        assertEquals(BalanceActivity.class.getName(), screen(tap(doctor, R.id.lin_account)));
    }
}

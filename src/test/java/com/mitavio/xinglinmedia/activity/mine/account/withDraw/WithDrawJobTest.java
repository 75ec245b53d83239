/*
 * Drives the withdraw screen under Robolectric for a logged-in user. One test funds the account,
 * withdraws part of the balance and then asks the API for the coin balance to see that it dropped.
 * The other checks when the submit button turns selected and that an amount above the balance is
 * refused with a toast. Every screen is built through open, and fill sets the three form fields.
 */
package com.mitavio.xinglinmedia.activity.mine.account.withDraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.AccountJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class WithDrawJobTest {

    /**
     * setup() runs the activity through create, start and resume before it is returned. The
     * balance goes in as an int extra and is shown as "¥" followed by the number.
     */
    private static WithDrawActivity open(int balance) {
        return Robolectric.buildActivity(WithDrawActivity.class, new Intent().putExtra("balance", balance)).setup().get();
    }

    private static void fill(WithDrawActivity w, String price, String name, String phone) {
        ((EditText) w.findViewById(R.id.edit_price)).setText(price);
        ((EditText) w.findViewById(R.id.edit_name)).setText(name);
        ((EditText) w.findViewById(R.id.edit_phone)).setText(phone);
    }

    @Test
    public void withdrawTakesTheCoinsOffTheAccount() throws Exception {
        Jobs.loggedIn();
        // The account is funded before the screen opens, so the server has coins for the
        // withdrawal to deduct.
        AccountJobTest.paidRecharge();
        WithDrawActivity w = open(60);
        assertEquals("¥60", ((TextView) w.findViewById(R.id.tv_balance)).getText().toString());
        fill(w, "50", "张三", "zhangsan@example.com");
        tap(w.findViewById(R.id.tv_submit));
        // The activity finishes itself once the withdrawal is accepted, so waiting on isFinishing
        // orders the toast and balance checks after the request.
        Jobs.await(w::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // Worked example: the screen showed ¥60 and 50 was withdrawn, so the server's m_Coin must
        // read 60 - 50 = 10.
        assertEquals(10, reply(api().sendOrGetInterface3(Jobs.map("c", "balanceinfo", "f", "Run", "uid", uid(), "detail", "0"))).getInt("m_Coin"));
    }

    @Test
    public void submitNeedsAllThreeFieldsAndNoMoreThanTheBalance() {
        Jobs.loggedIn();
        WithDrawActivity w = open(60);
        // With the phone field empty the button stays unselected. A tap then shows no toast at
        // all, so the check runs before any request is made.
        fill(w, "50", "张三", "");
        assertFalse(w.findViewById(R.id.tv_submit).isSelected());
        tap(w.findViewById(R.id.tv_submit));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // 61 is one more than the balance of 60. All three fields are filled, so the button turns
        // selected, yet the tap is refused. Selection therefore tracks only that the fields are
        // non-empty, not the amount.
        fill(w, "61", "张三", "zhangsan@example.com");
        assertTrue(w.findViewById(R.id.tv_submit).isSelected());
        tap(w.findViewById(R.id.tv_submit));
        assertEquals("提现金额不能大于可用余额", ShadowToast.getTextOfLatestToast());
        // A refused submit must leave the screen open.
        assertFalse(w.isFinishing());
    }
}

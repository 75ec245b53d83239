/*
 * Funds the account through AccountJobTest.paidRecharge, then opens the pay records and waits
 * until rows for both "¥200" and "¥6" are shown.
 */
package com.mitavio.xinglinmedia.activity.mine.balance.pay;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;

import android.support.v7.widget.RecyclerView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.AccountJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class PayRecordJobTest {

    @Test
    public void recordsShowThePaidRecharges() throws Exception {
        Jobs.loggedIn();
        AccountJobTest.paidRecharge();
        PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class).setup().get();
        RecyclerView recycler = records.findViewById(R.id.recycler);
        // The rows load from the server after setup, so the check waits rather than reading the
        // list at once.
        Jobs.await(() -> shows(recycler, "¥200") && shows(recycler, "¥6"));
    }
}

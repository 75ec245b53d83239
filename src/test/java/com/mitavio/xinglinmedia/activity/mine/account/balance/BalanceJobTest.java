/*
 * Checks that BalanceActivity, given its balance as an int extra, starts WithDrawActivity from its
 * submit button for a balance of 80 and not for 0. When it does, it passes the balance on and
 * closes itself.
 */
package com.mitavio.xinglinmedia.activity.mine.account.balance;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Jobs.tapToOpen;

import android.content.Intent;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.withDraw.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BalanceJobTest {

    @Test
    public void withdrawOpensOnlyForABalance() {
        BalanceActivity none = Robolectric.buildActivity(BalanceActivity.class, new Intent().putExtra("balance", 0)).setup().get();
        // With a balance of 0 the tap starts nothing and the screen stays open.
        assertNull(tapToOpen(none.findViewById(R.id.tv_submit)));
        assertFalse(none.isFinishing());

        BalanceActivity some = Robolectric.buildActivity(BalanceActivity.class, new Intent().putExtra("balance", 80)).setup().get();
        // The balance is shown with a yuan sign and no decimals.
        assertEquals("¥80", ((TextView) some.findViewById(R.id.tv_balance)).getText().toString());
        Intent withdraw = tapToOpen(some.findViewById(R.id.tv_submit));
        assertEquals(WithDrawActivity.class.getName(), screen(withdraw));
        // The balance goes on as the same int extra, and the balance screen finishes, so going
        // back skips it.
        assertEquals(80, withdraw.getIntExtra("balance", 0));
        assertTrue(some.isFinishing());
    }
}

/*
 * Checks AccountListActivity. It lists recharged coins with a plus sign and withdrawn coins with a
 * minus sign, and it keeps those rows when loading more finds an empty next page. It shows the
 * empty text for an account with no records.
 */
package com.mitavio.xinglinmedia.activity.mine.account.list;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.AccountJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AccountListJobTest {

    @Test
    public void listShowsTheRechargedAndWithdrawnCoins() throws Exception {
        Jobs.loggedIn();
        AccountJobTest.paidRecharge();
        // A withdrawal of 20 coins is recorded through the server before the screen opens,
        // alongside the paid 60-coin recharge.
        Jobs.api3("c", "coinwithdraw", "f", "Add", "uid", Jobs.uid(), "coinNum", "20", "alipayNumber", "13800000000", "alipayName", "张三");
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        View recycler = list.findViewById(R.id.recycler);
        Jobs.await(() -> shows(recycler, "+60金币"));
        assertEquals(true, shows(recycler, "-20金币"));
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());

        // a pull up asks for page 2, which is empty: the list keeps its rows
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position: the finger goes down at 500 and moves up to
        // 100, all at x 100. This 400-pixel upward drag is what the refresh layout takes as a
        // request to load more.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 450}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            list.findViewById(R.id.refreshLayout).dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // Idling for a second lets the load-more request run and its result reach the screen.
        Jobs.idle(1000);
        Jobs.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, shows(recycler, "+60金币"));
    }

    @Test
    public void anAccountWithoutRecordsShowsTheEmptyText() {
        Jobs.loggedIn();
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        Jobs.await(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}

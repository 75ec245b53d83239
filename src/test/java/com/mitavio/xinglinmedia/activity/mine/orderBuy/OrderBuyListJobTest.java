/*
 * Checks that the shop order list builds a pager of four pages, one per order state, and that its
 * last page, index 3, can be selected.
 */
package com.mitavio.xinglinmedia.activity.mine.orderBuy;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.mitavio.xinglinmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderBuyListJobTest {

    @Test
    public void theShopOrdersShowOnePagePerState() {
        OrderBuyListActivity screen = Robolectric.buildActivity(OrderBuyListActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the highest valid page of the four; an index of 4 would be out of range.
        pager.setCurrentItem(3);
        assertEquals(3, pager.getCurrentItem());
    }
}

/*
 * Drives ShoppingCartActivity's three-row cart and its total shown in tvPrice. open() lays out the
 * list at 1000×2000 so rows exist for row() to reach into. The tests cover select-all totals, that
 * quantity changes count only for selected rows, the one-piece minimum, and select-all following
 * the row states. The rows hold 2 × 10.1, 1 × 1 and 5 × 20.1.
 */
package com.mitavio.xinglinmedia.activity.mail.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.orderDetail.OrderDetailActivity;
import com.mitavio.xinglinmedia.activity.mail.submit.OrderSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartJobTest {

    static Activity open() {
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return cart;
    }

    static View row(Activity cart, int i, int id) {
        return ((RecyclerView) cart.findViewById(R.id.recycler)).getChildAt(i).findViewById(id);
    }

    static String price(Activity cart) {
        return ((ShoppingCartActivity) cart).tvPrice.getText().toString();
    }

    @Test
    public void selectAllTotalsTheCartAndCheckoutOpensTheOrder() {
        Activity cart = open();
        // With nothing selected the total reads "0.0"; the select-all path shows one decimal,
        // while row taps show two, as in "20.20".
        assertEquals("0.0", price(cart));
        Jobs.tap(cart.findViewById(R.id.img_all));
        // 2 x 10.1 + 1 x 1 + 5 x 20.1
        assertEquals("121.7", price(cart));

        Jobs.tap(cart.findViewById(R.id.tv_submit));
        assertEquals(OrderSubmitActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        // a row opens the goods
        Jobs.tap(((RecyclerView) cart.findViewById(R.id.recycler)).getChildAt(0));
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsAddToTheTotalOnlyWhileSelected() {
        Activity cart = open();
        View all = cart.findViewById(R.id.img_all);
        Jobs.tap(row(cart, 0, R.id.img_select));
        // Row 0 alone is 2 × 10.1 = 20.20; one more piece makes 3 × 10.1 = 30.30.
        assertEquals("20.20", price(cart));
        Jobs.tap(row(cart, 0, R.id.tv_add));
        assertEquals("30.30", price(cart));
        Jobs.tap(row(cart, 1, R.id.tv_add));    // not selected: total stays
        assertEquals("30.30", price(cart));
        Jobs.tap(row(cart, 1, R.id.img_select));  // 2 x 1
        Jobs.tap(row(cart, 2, R.id.img_select));  // 5 x 20.1
        // 30.30 + 2 × 1 + 5 × 20.1 = 30.30 + 2 + 100.5 = 132.80; selecting every row also marks
        // select-all.
        assertEquals("132.80", price(cart));
        assertTrue(all.isSelected());

        Jobs.tap(row(cart, 1, R.id.tv_minus));
        Jobs.tap(row(cart, 1, R.id.tv_minus));  // stays at one piece
        assertEquals("1", ((TextView) row(cart, 1, R.id.tv_num)).getText().toString());
        // Row 1 drops from 2 to 1, so 132.80 − 1 = 131.80; deselecting row 2 then removes 100.5,
        // leaving 31.30 and clearing select-all.
        assertEquals("131.80", price(cart));
        Jobs.tap(row(cart, 2, R.id.img_select));
        assertEquals("31.30", price(cart));
        assertFalse(all.isSelected());

        // The first tap selects every row again, since select-all was cleared; the second clears
        // them all, back to "0.0".
        Jobs.tap(all);
        Jobs.tap(all);
        assertEquals("0.0", price(cart));
    }
}

/*
 * Checks that the go-shopping button on OrderSuccessActivity finishes both the result screen and
 * an open ShoppingCartActivity.
 */
package com.mitavio.xinglinmedia.activity.mail.success;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.cart.ShoppingCartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class OrderSuccessJobTest {

    @Test
    public void goShoppingClosesTheResultAndTheCart() {
        // The cart is built first so that it is already open when the result screen's button is
        // tapped; the result is not started from the cart.
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        Activity done = Robolectric.buildActivity(OrderSuccessActivity.class).setup().get();
        Jobs.tap(done.findViewById(R.id.tv_shopping));
        assertTrue(done.isFinishing());
        assertTrue(cart.isFinishing());
    }
}

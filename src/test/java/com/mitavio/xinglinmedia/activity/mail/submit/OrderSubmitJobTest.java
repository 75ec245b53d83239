/*
 * Checks the payment rules of OrderSubmitActivity. Submitting needs a chosen payment way, and with
 * one it starts OrderSuccessActivity and finishes the order screen. It also checks that the two
 * payment ways exclude each other and that the two address rows open the address screens.
 */
package com.mitavio.xinglinmedia.activity.mail.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.success.OrderSuccessActivity;
import com.mitavio.xinglinmedia.activity.mine.address.AddressActivity;
import com.mitavio.xinglinmedia.activity.mine.address.edit.AddressEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class OrderSubmitJobTest {

    @Test
    public void submittingWithAPaymentWayOpensTheResultAndClosesTheOrder() {
        Activity order = Robolectric.buildActivity(OrderSubmitActivity.class).setup().get();
        Jobs.tap(order.findViewById(R.id.tv_pay_ali));
        Jobs.tap(order.findViewById(R.id.tv_submit));
        assertEquals(OrderSuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertTrue(order.isFinishing());
    }

    @Test
    public void onePaymentWayIsRequiredAndAddressRowsLeadToTheAddressScreens() {
        Activity order = Robolectric.buildActivity(OrderSubmitActivity.class).setup().get();
        Jobs.tap(order.findViewById(R.id.tv_submit));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Without a payment way the submit tap only shows a toast: nothing is started and the
        // screen stays open.
        assertNull(shadowOf(order).getNextStartedActivity());
        assertFalse(order.isFinishing());

        Jobs.tap(order.findViewById(R.id.tv_pay_wx));
        Jobs.tap(order.findViewById(R.id.tv_pay_ali));
        // Tapping tv_pay_ali after tv_pay_wx leaves only tv_pay_ali selected, so at most one way
        // is chosen.
        assertFalse(order.findViewById(R.id.tv_pay_wx).isSelected());
        assertTrue(order.findViewById(R.id.tv_pay_ali).isSelected());

        Jobs.tap(order.findViewById(R.id.frame_address_nor));
        // getNextStartedActivity takes each launch off the queue, so every check here sees only
        // what the tap just before it started.
        assertEquals(AddressEditActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        Jobs.tap(order.findViewById(R.id.lin_address_pre));
        assertEquals(AddressActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }
}

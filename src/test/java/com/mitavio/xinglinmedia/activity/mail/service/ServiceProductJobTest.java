/*
 * Drives the shop screen of ServiceProductActivity through its service and product tabs. It checks
 * that a tapped product row starts ProductDetailActivity with that product. The static helpers
 * walk from the activity to a fragment of a given class, then its view, then the view with id
 * recycler. Each returns null at any missing step, so a wait condition can keep re-checking until
 * the data has arrived.
 */
package com.mitavio.xinglinmedia.activity.mail.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.productDetail.ProductDetailActivity;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.MailJobTest;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.product.ProductFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.service.ServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ServiceProductJobTest {

    /** The list of the page of the given class, laid out, once it holds n rows. */
    public static RecyclerView page(FragmentActivity a, Class<?> page, int n) {
        // The lookup is repeated inside the condition because the fragment, its view or the
        // adapter may not exist yet. The condition holds only once the adapter has exactly n rows.
        Jobs.await(() -> list(a, page) != null && list(a, page).getAdapter() != null && list(a, page).getAdapter().getItemCount() == n);
        RecyclerView list = list(a, page);
        // Measuring and laying out at 1000 by 4000 pixels makes the RecyclerView create its row
        // views, so callers can read them or click them through getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The view of the shown fragment of the given class. */
    public static View view(FragmentActivity a, Class<?> page) {
        Fragment f = fragment(a, page);
        return f == null ? null : f.getView();
    }

    /**
     * Returns the first attached fragment that is an instance of page, or null when none is.
     */
    public static Fragment fragment(FragmentActivity a, Class<?> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    static RecyclerView list(FragmentActivity a, Class<?> page) {
        View v = view(a, page);
        return v == null ? null : v.findViewById(R.id.recycler);
    }

    @Test
    public void servicesAndProductsTabsListTheShopAndOpenTheTappedOne() {
        Jobs.start();
        Activity a = Robolectric.buildActivity(ServiceProductActivity.class).setup().get();
        // The services tab is expected to hold one row and the products tab two; the second
        // product is the one tapped below.
        RecyclerView services = page((FragmentActivity) a, ServiceFragment.class, 1);
        assertEquals("上门血压血糖监测服务", MailJobTest.title(services, 0));
        RecyclerView products = page((FragmentActivity) a, ProductFragment.class, 2);
        assertEquals("医用护腰带", MailJobTest.title(products, 0));

        products.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("家用电子血压计", ((ServiceAndProductBean.DataBean) next.getSerializableExtra("ServiceAndProductBean_DataBean")).getM_Title());
    }
}

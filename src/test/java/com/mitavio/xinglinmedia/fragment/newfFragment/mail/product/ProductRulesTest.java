/*
 * Checks that the company's editable product list refills after a delete. With eleven products and
 * ten rows per page, deleting one row pulls the next stored product onto the page. The server must
 * then hold ten. It uses the company, add and delete helpers of the service delete tests.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mail.product;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.service.ServiceProductJobTest;
import com.mitavio.xinglinmedia.activity.mine.product.company.ServiceProductCanEditActivity;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.MailJobTest;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.service.ServiceDeleteJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest {

    @Test
    public void deletingFromAFullPageFetchesTheNextProduct() throws Exception {
        String company = ServiceDeleteJobTest.company();
        // Eleven products are one more than a page of ten, so one waits on the server.
        for (int i = 1; i <= 11; i++) {
            ServiceDeleteJobTest.add(company, "2", "P" + i);
        }
        FragmentActivity a = Robolectric.buildActivity(ServiceProductCanEditActivity.class).setup().get();
        RecyclerView list = ServiceProductJobTest.page(a, ProductFragment.class, 10);
        assertEquals("P11", MailJobTest.title(list, 0));
        // Newest first, the page holds P11 down to P2; P1 is not loaded yet.
        assertEquals("P2", MailJobTest.title(list, 9));

        // Puts the product list into edit mode, which shows the delete buttons.
        Jobs.tap(a.findViewById(R.id.tv_edit_right));
        ServiceDeleteJobTest.delete(list, 0);
        // The page is back to ten rows and ends with P1, the product fetched after P11 was
        // deleted.
        Jobs.await(() -> list.getAdapter().getItemCount() == 10 && "P1".equals(last(list)));
        assertEquals("P10", MailJobTest.title(list, 0));
        assertEquals(10, Jobs.api3("c", "serviceandproduct", "f", "Run", "type", "2", "enterpriseid", company, "size", "20")
                .getJSONArray("data").length());
    }

    static String last(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // The last child is the last laid-out row, which the 4000-pixel layout makes the last item
        // of the page.
        return MailJobTest.title(list, list.getChildCount() - 1);
    }
}

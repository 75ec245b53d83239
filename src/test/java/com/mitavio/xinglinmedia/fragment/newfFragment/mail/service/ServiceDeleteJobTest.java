/*
 * Holds shared helpers for tests of the company's editable service and product lists, and one test
 * that deletes a service. One helper sets up a company account. Another adds records for it
 * through the API, and a third deletes a row through the list's confirm prompt. The test deletes
 * the only service and checks that the empty view shows and that the server list is empty.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mail.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.service.ServiceProductJobTest;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.activity.mine.product.company.ServiceProductCanEditActivity;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.MailJobTest;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ServiceDeleteJobTest {

    /** A new account that chose the company role; the mine tab keeps its company id. */
    public static String company() {
        // Starts from a new logged-in account before switching its role, so no other test's
        // records belong to this company.
        Jobs.loggedIn();
        Jobs.api3("c", "userinfo", "f", "selectrole", "uid", Jobs.uid(), "role", "企业");
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        Jobs.tap(main.findViewById(R.id.tab_mine));
        // The enterprise id appears in preferences only after the mine tab has loaded; until then
        // the stored value is empty.
        Jobs.await(() -> !SharePreferenceUtil.get(Jobs.app(), "m_EnterpriseID", "").toString().isEmpty());
        return SharePreferenceUtil.get(Jobs.app(), "m_EnterpriseID", "").toString();
    }

    /** Adds a record of the company (disabled, so the shop lists stay as seeded). */
    public static void add(String company, String type, String title) {
        // The record is stored with enabled "0".
        Jobs.api3("c", "serviceandproduct", "f", "Edit", "enterpriseid", company, "type", type,
                "title", title, "cover", "", "images", "", "enabled", "0");
    }

    /** Deletes row i of an editable list, confirming the prompt. */
    public static void delete(RecyclerView list, int i) {
        list.measure(0, 0);
        // The row's child view must exist before its delete button can be tapped.
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(i).findViewById(R.id.tv_del).performClick();
        // The delete goes ahead only after the confirm button in the popup is tapped.
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_right).performClick();
    }

    @Test
    public void companyDeletesItsService() throws Exception {
        String company = company();
        add(company, "1", "上门换药");
        FragmentActivity a = Robolectric.buildActivity(ServiceProductCanEditActivity.class).setup().get();
        // The new company has one service, so the page helper is asked for one row.
        RecyclerView list = ServiceProductJobTest.page(a, ServiceFragment.class, 1);
        assertEquals("上门换药", MailJobTest.title(list, 0));

        // Puts the service side into edit mode, which shows the delete buttons.
        Jobs.tap(a.findViewById(R.id.tv_edit_left));
        delete(list, 0);
        Jobs.await(() -> list.getAdapter().getItemCount() == 0);
        // The empty view is a sibling of the list's parent, hence the walk up two parents.
        assertEquals(View.VISIBLE, ((View) list.getParent().getParent()).findViewById(R.id.tv_empty).getVisibility());
        assertEquals(0, Jobs.api3("c", "serviceandproduct", "f", "Run", "type", "1", "enterpriseid", company)
                .getJSONArray("data").length());
    }
}

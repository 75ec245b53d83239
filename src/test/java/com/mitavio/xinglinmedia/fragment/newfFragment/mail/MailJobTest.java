/*
 * Checks the shop tab of the main screen. The tab shows at most four enabled services, newest
 * first, then fills up to six rows with products. Tapping a row opens the product detail screen
 * with that record. Each test adds its own records under enterprise 401 through the server API and
 * deletes them in a finally block. The helpers here lay out the list and read row titles, and
 * other tests reuse them.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api3;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.productDetail.ProductDetailActivity;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class MailJobTest {

    @Test
    public void shopTabListsServicesThenProductsAndOpensTheTappedOne() throws Exception {
        // its own newest service and product, so what other tests stored does not matter
        String service = api3("c", "serviceandproduct", "f", "Edit", "enterpriseid", "401", "type", "1", "title", "上门康复护理服务",
                "cover", "", "images", "", "enabled", "1").getString("m_ID");
        // Both records are enabled so the shop lists them; their ids are kept for the cleanup in
        // finally.
        String product = api3("c", "serviceandproduct", "f", "Edit", "enterpriseid", "401", "type", "2", "title", "家用雾化器",
                "cover", "", "images", "", "enabled", "1").getString("m_ID");
        try {
            // The server's list of enabled services, capped at four, gives the row where the first
            // product should appear. For example, seven enabled services give 4, so the product
            // added here is row 4.
            int services = Math.min(4, api3("c", "serviceandproduct", "f", "Run", "size", "10", "type", "1", "enabled", "1")
                    .getJSONArray("data").length());
            // A fresh main screen opens on its default tab; the tab_shop tap switches to the shop.
            MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
            main.findViewById(R.id.tab_shop).performClick();
            Jobs.await(() -> titles(main).contains("家用雾化器"));
            // services first (at most four), then products (the server answers newest first)
            assertEquals("上门康复护理服务", titles(main).get(0));
            // The newest product comes straight after the shown services.
            assertEquals(services, titles(main).indexOf("家用雾化器"));

            ((RecyclerView) main.findViewById(R.id.recycler_service)).getChildAt(services).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
            ServiceAndProductBean.DataBean bean = (ServiceAndProductBean.DataBean) next.getSerializableExtra("ServiceAndProductBean_DataBean");
            assertEquals("家用雾化器", bean.getM_Title());
            // The record carries the name of enterprise 401, which shows the enterprise info
            // travels with it.
            assertEquals("康宁医疗器械有限公司", bean.getM_EnterpriseInfo().getM_EnterpriseName());
        } finally {
            api3("c", "serviceandproduct", "f", "Del", "row_id", service);
            api3("c", "serviceandproduct", "f", "Del", "row_id", product);
        }
    }

    /** The titles of the shop's rows, laid out as a tall screen shows them. */
    private static List<String> titles(MainActivity3 main) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.recycler_service);
        // The list is null until the shop tab has inflated, so the await at 173 gets an empty list
        // and retries.
        if (list != null) {
            list.measure(0, 0);
            // Without a layout pass the RecyclerView has no child views. The 4000-pixel height
            // lets all rows be laid out at once.
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                titles.add(title(list, i));
            }
        }
        return titles;
    }

    @Test
    public void shopKeepsAtMostFourServicesAndFillsUpToSixWithProducts() throws Exception {
        List<String> added = new ArrayList<>();
        try {
            // Five new services S1 to S5; only the four newest should reach the shop.
            for (int i = 1; i <= 5; i++) {
                added.add(api3("c", "serviceandproduct", "f", "Edit", "enterpriseid", "401", "type", "1", "title", "S" + i,
                        "cover", "", "images", "", "enabled", "1").getString("m_ID"));
            }
            MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
            main.findViewById(R.id.tab_shop).performClick();
            // The list may not exist yet when the tab is first tapped, hence the null check before
            // the adapter is read.
            Jobs.await(() -> main.findViewById(R.id.recycler_service) != null
                    && ((RecyclerView) main.findViewById(R.id.recycler_service)).getAdapter().getItemCount() == 6);
            // Lets pending work finish, so the six rows checked below are the final ones.
            Jobs.settle();
            RecyclerView list = main.findViewById(R.id.recycler_service);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            assertEquals(6, list.getAdapter().getItemCount());
            assertEquals("S5", title(list, 0));
            // S5, S4, S3 and S2 fill rows 0 to 3, so S1 is left out.
            assertEquals("S2", title(list, 3));
            // Rows 4 and 5 are seeded products, since this test adds none.
            assertEquals("医用护腰带", title(list, 4));
            assertEquals("家用电子血压计", title(list, 5));
        } finally {
            for (String id : added) {
                api3("c", "serviceandproduct", "f", "Del", "row_id", id);
            }
        }
    }

    /** The shop's record of the enabled service or product with this title, as the lists hand it on. */
    public static ServiceAndProductBean.DataBean product(String title) {
        // No type or size is sent, so services and products come back in one reply, parsed with
        // the app's own bean.
        String reply = api3("c", "serviceandproduct", "f", "Run", "enabled", "1").toString();
        for (ServiceAndProductBean.DataBean b : JSON.parseObject(reply, ServiceAndProductBean.class).getData()) {
            // The first match wins; a title with no enabled record raises an AssertionError naming
            // it.
            if (b.getM_Title().equals(title)) {
                return b;
            }
        }
        throw new AssertionError(title);
    }

    public static String title(RecyclerView list, int i) {
        // i is the index of a laid-out child, not an adapter position, so the list must be laid
        // out before this is called.
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }
}

/*
 * Checks the hospital's editable product list. A new hospital account from
 * HospitalSettingJobTest.open starts with an empty list; the right-hand button flips between "完成"
 * and "编辑", and the add icon starts AddProductActivity with current_position 2. A product then
 * created directly through api3 for the hospital appears on a rebuilt screen, is deleted through
 * edit mode and the confirmation popup, and stays absent when the screen is built once more.
 */
package com.mitavio.xinglinmedia.activity.mine.product.hosp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.ask.free.AskFreeJobTest;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest;
import com.mitavio.xinglinmedia.activity.mine.product.add.AddProductActivity;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.HospitalSettingJobTest;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ProductCanEditJobTest {

    @Test
    public void aHospitalSeesOnlyItsOwnProductsEditTogglesAndAddOpensTheForm() throws Exception {
        HospitalSettingJobTest.open();
        ProductCanEditActivity screen = Robolectric.buildActivity(ProductCanEditActivity.class).setup().get();
        Jobs.settle();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());

        TextView edit = screen.findViewById(R.id.tv_right);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        Jobs.tap(screen.findViewById(R.id.img_add));
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddProductActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(2, add.getIntExtra("current_position", 0));

        // a deleted product is gone from the server too, so it does not come back on the next visit
        String hid = SharePreferenceUtil.get(Jobs.app(), "m_HospitalID", "");
        Jobs.api3("c", "serviceandproduct", "f", "Edit", "enterpriseid", hid, "type", "2", "title", "家用雾化器", "enabled", "1");
        // A new screen instance is built so the list is fetched again and shows the server-side
        // product.
        screen = Robolectric.buildActivity(ProductCanEditActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        // Edit mode is entered first so the row's tv_del is the delete button; iv_right on the
        // popup confirms.
        Jobs.tap(screen.findViewById(R.id.tv_right));
        Jobs.tap(CirclesJobTest.item(list, 0).findViewById(R.id.tv_del));
        Jobs.tap(AskFreeJobTest.popup().findViewById(R.id.iv_right));
        Jobs.await(() -> list.getAdapter().getItemCount() == 0);
        // A third build re-reads from the server, so a count of 0 shows the delete reached the
        // server and not only the adapter.
        screen = Robolectric.buildActivity(ProductCanEditActivity.class).setup().get();
        Jobs.settle();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}

package com.mitavio.xinglinmedia.activity.mine.product.hosp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.product.add.AddProductActivity;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.HospitalSettingJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ProductCanEditJobTest {

    @Test
    public void aHospitalSeesOnlyItsOwnProductsEditTogglesAndAddOpensTheForm() throws Exception {
        // Logs in as a hospital, so the list starts empty: a hospital sees only its own products.
        HospitalSettingJobTest.open();
        ProductCanEditActivity screen = Robolectric.buildActivity(ProductCanEditActivity.class).setup().get();
        Jobs.settle();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());

        TextView edit = screen.findViewById(R.id.tv_right);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        // A second tap switches the toggle back to "编辑".
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        Jobs.tap(screen.findViewById(R.id.img_add));
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddProductActivity.class.getName(), add.getComponent().getClassName());
        // The hospital's add form opens with current_position 2, the same as the company's
        // products page.
        assertEquals(2, add.getIntExtra("current_position", 0));
    }
}

/*
 * Opens the edit form with a prefilled AddressListBean and checks that the name, area and default
 * flag are shown from it. The save label tv_right starts grey. Tapping the default image flips its
 * selected state and turns save black, so an edit marks the form as changed.
 */
package com.mitavio.xinglinmedia.activity.mine.address.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Jobs.tap;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.AddressListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressEditJobTest {

    @Test
    public void theFormShowsTheAddressAndSaveLightsUpOnlyAfterAnEdit() {
        AddressListBean bean = new AddressListBean();
        bean.setName("测试用户1");
        bean.setPhone("13000000000");
        bean.setArea("北京市");
        bean.setAddress("亦庄区");
        // isDefault "1" is the value that must render img_default as selected.
        bean.setIsDefault("1");
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                new Intent().putExtra("AddressListBean", bean)).setup().get();
        EditText name = edit.findViewById(R.id.edit_name);
        assertEquals("测试用户1", name.getText().toString());
        assertEquals("北京市", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        assertTrue(edit.findViewById(R.id.img_default).isSelected());
        TextView save = edit.findViewById(R.id.tv_right);
        // Grey #999999 is the unchanged state. parseColor gives the same ARGB int that
        // getCurrentTextColor returns.
        assertEquals(Color.parseColor("#999999"), save.getCurrentTextColor());

        // This toggle is the only edit made. It must both unselect the image and light up save.
        tap(edit.findViewById(R.id.img_default));
        assertFalse(edit.findViewById(R.id.img_default).isSelected());
        assertEquals(Color.parseColor("#000000"), save.getCurrentTextColor());
    }
}

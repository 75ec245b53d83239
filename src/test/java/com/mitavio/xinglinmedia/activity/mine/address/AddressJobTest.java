/*
 * Opens the address list without logging in and waits for three rows, checking the text of the
 * third. Clicking the second row must start AddressEditActivity with that row's AddressListBean as
 * a Serializable extra.
 */
package com.mitavio.xinglinmedia.activity.mine.address;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.address.edit.AddressEditActivity;
import com.mitavio.xinglinmedia.bean.AddressListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    @Test
    public void aTappedAddressOpensForEditing() {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // getChildCount counts only rows attached to the RecyclerView. The index-based checks
        // below need all three to be laid out.
        Jobs.await(() -> recycler.getChildCount() == 3);
        assertTrue(shows(recycler.getChildAt(2), "测试用户2"));
        // Drops intents started during setup, so only the click's intent is read.
        shadowOf(list).clearNextStartedActivities();
        recycler.getChildAt(1).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), screen(edit));
        // The bean is read back under the same "AddressListBean" key. Its name being that of the
        // second row ties the click to its own item rather than a neighbour.
        assertEquals("测试用户1", ((AddressListBean) edit.getSerializableExtra("AddressListBean")).getName());
    }
}

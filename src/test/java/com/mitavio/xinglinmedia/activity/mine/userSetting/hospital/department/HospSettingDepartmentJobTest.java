/*
 * Checks a hospital's departments screen. open is shared with the add-department test; it builds
 * the screen from the intent that the settings screen starts when its department entry is tapped.
 * The test starts from two named departments and checks their order. It opens the second one for
 * editing to see its brief filled in, then deletes the first with a long press confirmed in a
 * popup.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.department;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.HospitalSettingActivity;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.HospitalSettingJobTest;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.add.AddDepartmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class HospSettingDepartmentJobTest {

    /** The departments screen as the hospital settings open it. */
    public static HospSettingDepartmentActivity open(HospitalSettingActivity settings) {
        Jobs.tap(settings.findViewById(R.id.tv_department));
        return Robolectric.buildActivity(HospSettingDepartmentActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /**
     * Measures and lays out the list on each call, so the rows exist and match the adapter's
     * current data before one is read.
     */
    private static String name(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void theHospitalsDepartmentsAreListedOpenFilledInAndGoOnLongPress() throws Exception {
        HospSettingDepartmentActivity screen = open(HospitalSettingJobTest.open("眼科", "口腔科"));
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("口腔科", name(list, 1));

        list.getChildAt(1).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddDepartmentActivity.class.getName(), edit.getComponent().getClassName());
        AddDepartmentActivity form = Robolectric.buildActivity(AddDepartmentActivity.class, edit).setup().get();
        assertEquals("口腔科简介", ((EditText) form.findViewById(R.id.edit_details)).getText().toString());

        list.getChildAt(0).performLongClick();
        shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_right).performClick();
        // The count drops from 2 to 1 straight after the confirm, with no wait, and the remaining
        // department moves up to index 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("口腔科", name(list, 0));
    }
}

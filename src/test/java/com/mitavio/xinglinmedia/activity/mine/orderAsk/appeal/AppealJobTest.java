/*
 * Drives the appeal screen under Robolectric. One test opens it for a fresh consultation, submits
 * a reason and a detail, confirms the popup notice, and then reads the user's orders from the
 * server to check that the first is marked appealed. The other test shows that an empty reason is
 * refused with a toast, and then an empty detail.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.orderAsk.OrderAskListJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AppealJobTest {

    /**
     * Set by open and read by submit and by the assertions, so each test must call open first.
     */
    private AppealActivity screen;

    private void open(String consultId) {
        Intent intent = new Intent().putExtra("consult_id", consultId).putExtra("order_type", "1")
                .putExtra("doctor_name", "王建国").putExtra("order_price", "0");
        screen = Robolectric.buildActivity(AppealActivity.class, intent).setup().get();
    }

    private void submit(String reason, String detail) {
        ((EditText) screen.findViewById(R.id.edit_reason)).setText(reason);
        ((EditText) screen.findViewById(R.id.edit_explain)).setText(detail);
        Jobs.tap(screen.findViewById(R.id.btn_sure));
    }

    @Test
    public void aPatientAppealsAnOrderAndConfirmsTheNotice() throws Exception {
        Jobs.loggedIn();
        String id = OrderAskListJobTest.consult("0");
        open(id);
        assertEquals("0金币/次", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());
        submit("医生没有回复", "提问两天都没有回复");
        // The notice arrives as a popup window, so the test waits until one exists before it
        // clicks that window's submit button.
        Jobs.await(() -> shadowOf(Jobs.app()).getLatestPopupWindow() != null);
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_submit).performClick();
        assertEquals(102, shadowOf(screen).getResultCode());
        assertEquals(1, Jobs.api3("c", "medicalconsult", "f", "order", "uid", Jobs.uid())
                .getJSONArray("data").getJSONObject(0).getInt("m_Appealed"));
    }

    @Test
    public void theReasonAndThenTheDetailAreAskedForFirst() {
        open("1");
        // The reason is checked before the detail. Here only the reason is empty, and the next
        // call empties only the detail, so each toast names a single field.
        submit("", "提问两天都没有回复");
        assertEquals("请输入申诉理由", ShadowToast.getTextOfLatestToast());
        submit("医生没有回复", "");
        assertEquals("请输入详细说明", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}

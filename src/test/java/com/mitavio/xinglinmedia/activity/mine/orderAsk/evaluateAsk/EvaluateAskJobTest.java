/*
 * Rates a doctor on the evaluation screen for a fresh consultation. The test taps a star row,
 * types a comment and saves. It then waits for the screen to finish with result code 101 and
 * checks on the server that the user's first order is marked evaluated.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk.evaluateAsk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.orderAsk.OrderAskListJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class EvaluateAskJobTest {

    @Test
    public void aPatientRatesTheDoctorAndTheOrderCountsAsEvaluated() throws Exception {
        Jobs.loggedIn();
        String id = OrderAskListJobTest.consult("0");
        Intent intent = new Intent().putExtra("doctor_id", "201").putExtra("doctor_name", "王建国").putExtra("consult_id", id);
        EvaluateAskActivity screen = Robolectric.buildActivity(EvaluateAskActivity.class, intent).setup().get();
        RecyclerView stars = screen.findViewById(R.id.recycler);
        // The star list has no children until it is measured and laid out, so without these two
        // calls getChildAt(2) would return null.
        stars.measure(0, 0);
        stars.layout(0, 0, 1000, 200);
        stars.getChildAt(2).performClick();
        ((EditText) screen.findViewById(R.id.edit_input)).setText("很耐心");
        screen.findViewById(R.id.tv_right).performClick();
        Jobs.await(screen::isFinishing);
        assertEquals(101, shadowOf(screen).getResultCode());
        assertEquals(1, Jobs.api3("c", "medicalconsult", "f", "order", "uid", Jobs.uid())
                .getJSONArray("data").getJSONObject(0).getInt("m_Evaluated"));
    }
}

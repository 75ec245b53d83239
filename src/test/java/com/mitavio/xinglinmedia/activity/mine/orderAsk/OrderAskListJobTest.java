/*
 * Covers the list of the logged-in user's consultations, built from records added through the raw
 * API. The list helper waits for an exact adapter count and then lays the recycler out tall enough
 * for the rows to exist. The tests check row content and the launch of the rating screen, paging
 * by ten on pull-up, and how the paid flag and a rating result switch the row's buttons.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest;
import com.mitavio.xinglinmedia.activity.mine.orderAsk.evaluateAsk.EvaluateAskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class OrderAskListJobTest {

    /** A consultation of the logged-in user with doctor 王建国 (paid "1": one to pay for); returns its id. */
    public static String consult(String paid) throws Exception {
        // Every record uses the same patient data and touid 101, varying only paid; the id is read
        // from m_ConsultID in the reply.
        return Jobs.api3("c", "medicalconsult", "f", "Add", "fromuid", Jobs.uid(), "touid", "101",
                "name", "张三", "sex", "1", "age", "40", "illness", "头晕", "illnessdepict", "早上头晕", "paid", paid).getString("m_ConsultID");
    }

    /**
     * Returns the list only after its adapter holds exactly count items, laid out 4000 pixels tall
     * so the rows being read have child views.
     */
    private static RecyclerView list(OrderAskListActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        Jobs.await(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void myConsultationsAreListedAndEvaluateOpensTheRatingForTheDoctor() throws Exception {
        Jobs.loggedIn();
        String id = consult("0");
        OrderAskListActivity screen = Robolectric.buildActivity(OrderAskListActivity.class).setup().get();
        View row = list(screen, 1).getChildAt(0);
        assertEquals("王建国", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("头晕", ((TextView) row.findViewById(R.id.tv_illness)).getText().toString());

        row.findViewById(R.id.tv_evaluate).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EvaluateAskActivity.class.getName(), next.getComponent().getClassName());
        // doctor_id is expected as 201, although the records are created with touid 101.
        assertEquals("201", next.getStringExtra("doctor_id"));
        assertEquals("王建国", next.getStringExtra("doctor_name"));
        assertEquals(id, next.getStringExtra("consult_id"));
    }

    @Test
    public void pullingUpAddsTheNextPageBelowTheFirst() throws Exception {
        Jobs.loggedIn();
        // Eleven records exceed a first page of ten, which leaves one record for the second page.
        for (int i = 0; i < 11; i++) {
            consult("0");
        }
        OrderAskListActivity screen = Robolectric.buildActivity(OrderAskListActivity.class).setup().get();
        // The first page stops at ten.
        list(screen, 10);
        ((ViewGroup) screen.findViewById(R.id.refreshLayout)).getChildAt(0).scrollTo(0, 100000);
        // A negative distance pulls upward, using the drag helper of the circles test.
        CirclesJobTest.pull(screen.findViewById(R.id.refreshLayout), -600);
        // The second page is appended, giving eleven items instead of replacing the ten.
        list(screen, 11);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void anUnpaidOrderOffersPayingAndAnEvaluatedOneNoLongerOffersEvaluating() throws Exception {
        Jobs.loggedIn();
        consult("1");
        consult("0");
        OrderAskListActivity screen = Robolectric.buildActivity(OrderAskListActivity.class).setup().get();
        RecyclerView list = list(screen, 2);
        // The later free record is child 0 and the earlier unpaid one is child 1, so the list
        // shows the newest first.
        View free = list.getChildAt(0);
        View unpaid = list.getChildAt(1);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_evaluate).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.tv_pay).getVisibility());

        free.findViewById(R.id.tv_evaluate).performClick();
        Intent evaluate = shadowOf(screen).getNextStartedActivity();
        // Delivering result code 101 for the rating intent makes the free row hide evaluate and
        // show appeal.
        shadowOf(screen).receiveResult(evaluate, 101, null);
        // Layout is redone so the rebound row is the one read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_evaluate).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_appeal).getVisibility());
    }
}

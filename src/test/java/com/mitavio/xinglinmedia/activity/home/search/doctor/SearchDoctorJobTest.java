/*
 * Checks the doctor search results screen, which loads doctors asynchronously from its extras.
 * choose() opens a filter tab and clicks an option in the shared drop-down list; it is public
 * because the hospital search test reuses it. One test searches a word matching a single seeded
 * doctor and follows the tap to the doctor screen. The other filters by department and expects one
 * doctor, then an empty list with the hint.
 */
package com.mitavio.xinglinmedia.activity.home.search.doctor;

import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.doctorInfo.DoctorAskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class SearchDoctorJobTest {

    /** Picks an option of a filter tab above the list. */
    public static void choose(Activity screen, int tab, int option) {
        // The tab must be tapped first so list_filter holds that tab's options before one is
        // clicked; the option is passed as both position and id.
        tap(screen.findViewById(tab));
        ((ListView) screen.findViewById(R.id.list_filter)).performItemClick(null, option, option);
    }

    @Test
    public void doctorsFoundByTheWordOpenTheTappedDoctor() {
        Jobs.start();
        // a word only the seeded doctor has, so doctors other tests stored stay out
        Activity screen = Robolectric.buildActivity(SearchDoctorActivity.class,
                new Intent().putExtra("key_word", "心律失常")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        Jobs.await(() -> list.getAdapter().getItemCount() > 0);
        // Exactly one row, which the unique word guarantees even when other tests have stored more
        // doctors.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王建国", text(row(list, 0), R.id.tv_name));
        assertEquals("杭州市第一人民医院", text(row(list, 0), R.id.tv_hospital));

        Intent next = tapToOpen(row(list, 0));
        assertEquals(DoctorAskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("doctor_id"));
    }

    @Test
    public void theDepartmentTabNarrowsTheListAndNoMatchShowsTheHint() {
        Jobs.start();
        Activity screen = Robolectric.buildActivity(SearchDoctorActivity.class,
                new Intent().putExtra("m_allowconsult", "1")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // At least three doctors must load first, so narrowing to one below is a real change.
        Jobs.await(() -> list.getAdapter().getItemCount() >= 3);
        // Lets pending work from the first load finish, so it cannot land after the filter and
        // overwrite the filtered list.
        Jobs.settle();
        // Option 2 of the first tab is a department; the tab's label switches to the chosen name.
        choose(screen, R.id.tv_tab0, 2);
        assertEquals("消化内科", text(screen.getWindow().getDecorView(), R.id.tv_tab0));
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李秀梅", text(row(list, 0), R.id.tv_name));

        // Option 4 picks a department with no matching doctors, so the list empties and tv_empty
        // shows.
        choose(screen, R.id.tv_tab0, 4);
        Jobs.await(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}

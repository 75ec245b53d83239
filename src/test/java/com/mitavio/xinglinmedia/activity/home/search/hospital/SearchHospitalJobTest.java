/*
 * Checks the hospital search results screen. names() concatenates each row's name followed by a
 * space, so an empty list gives an empty string. One test searches a word matching one hospital
 * and checks the department-list intent its tap starts, with the id, level and image extras. The
 * other narrows a broader word with the level tab, reusing choose() from the doctor test. It
 * expects one seeded hospital kept and another dropped, then an empty list.
 */
package com.mitavio.xinglinmedia.activity.home.search.hospital;

import static com.mitavio.xinglinmedia.activity.home.search.doctor.SearchDoctorJobTest.choose;
import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.keShi.all.KeShiAllActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class SearchHospitalJobTest {

    private static String names(RecyclerView list) {
        String names = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names += text(row(list, i), R.id.tv_name) + " ";
        }
        // There is no trim here, so callers compare against names that each end with a space.
        return names;
    }

    @Test
    public void hospitalsFoundByTheWordOpenTheTappedHospitalsDepartments() {
        Jobs.start();
        Activity screen = Robolectric.buildActivity(SearchHospitalActivity.class,
                new Intent().putExtra("key_word", "宁波")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        Jobs.await(() -> list.getAdapter().getItemCount() > 0);
        // The exact string, trailing space included, proves that exactly one hospital matched.
        assertEquals("宁波市中医院 ", names(list));

        Intent next = tapToOpen(row(list, 0));
        assertEquals(KeShiAllActivity.class.getName(), next.getComponent().getClassName());
        // These are the same three extras KeShiAllJobTest builds its screen with, so both tests
        // agree on what the hand-off carries.
        assertEquals("2", next.getStringExtra("hospital_id"));
        assertEquals("三级乙等", next.getStringExtra("hospital_level"));
        assertEquals("hosp_2", next.getStringExtra("images"));
    }

    @Test
    public void theLevelTabKeepsOnlyThatLevelAndNoMatchShowsTheHint() {
        Jobs.start();
        // a word only the seeded hospitals have, so hospitals other tests stored stay out
        Activity screen = Robolectric.buildActivity(SearchHospitalActivity.class,
                new Intent().putExtra("key_word", "浙江")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Uses contains rather than equality because the word may also match hospitals stored by
        // other tests; a known name appearing shows loading finished.
        Jobs.await(() -> names(list).contains("宁波市中医院"));
        choose(screen, R.id.tv_tab2, 1);
        assertEquals("三级甲等", text(screen.getWindow().getDecorView(), R.id.tv_tab2));
        // Both parts are needed: one hospital must leave while another stays, which shows the
        // level filter applied rather than the list simply clearing.
        Jobs.await(() -> !names(list).contains("宁波市中医院") && names(list).contains("杭州市第一人民医院"));

        choose(screen, R.id.tv_tab2, 3);
        Jobs.await(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // With no rows, names() returns the empty string.
        assertEquals("", names(list));
    }
}

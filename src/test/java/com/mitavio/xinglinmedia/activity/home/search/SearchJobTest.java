/*
 * Exercises the search entry screen. search() types a word and taps the search button, returning
 * the intent it started; history() joins the history rows into one space-separated string. By
 * default a search opens doctor results, and with is_hospital it opens hospital results. Repeating
 * or tapping a word moves it to the top of the history without duplicating it, the history
 * survives a fresh screen, and an empty word starts nothing.
 */
package com.mitavio.xinglinmedia.activity.home.search;

import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.search.doctor.SearchDoctorActivity;
import com.mitavio.xinglinmedia.activity.home.search.hospital.SearchHospitalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private static Intent search(Activity screen, String word) {
        ((EditText) screen.findViewById(R.id.edit_search)).setText(word);
        // tapToOpen gives null when the tap starts no activity, which the empty-word test relies
        // on.
        return tapToOpen(screen.findViewById(R.id.tv_search));
    }

    private static String history(RecyclerView list) {
        String words = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            words += text(row(list, i), R.id.tv_text) + " ";
        }
        // trim drops the space after the last row, so two words compare as "first second".
        return words.trim();
    }

    @Test
    public void aSearchOpensTheDoctorResultsAndKeepsTheWordOnTopOfTheHistory() {
        Activity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(screen, "冠心病");
        search(screen, "高血压");
        // Searching the first word again brings it back to the top, so the history reads first
        // word, second word, with no duplicate.
        Intent next = search(screen, "冠心病");
        assertEquals(SearchDoctorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("冠心病", next.getStringExtra("key_word"));
        // A newly built screen has to read the history back, so this checks that the words were
        // stored and not only shown.
        Activity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("冠心病 高血压", history(again.findViewById(R.id.recycler)));
    }

    @Test
    public void emptyTextSearchesNothingAndATappedWordMovesUpAndSearchesHospitals() {
        Activity screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("is_hospital", true)).setup().get();
        assertNull(search(screen, ""));
        search(screen, "杭州");
        search(screen, "宁波");
        RecyclerView history = screen.findViewById(R.id.recycler);
        // Row 1 holds the older word; tapping it searches that word and moves it to row 0, as the
        // final check shows.
        Intent next = tapToOpen(row(history, 1));
        assertEquals(SearchHospitalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("杭州", next.getStringExtra("key_word"));
        assertEquals("杭州 宁波", history(history));
    }
}

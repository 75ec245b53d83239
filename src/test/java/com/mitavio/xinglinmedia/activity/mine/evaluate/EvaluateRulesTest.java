/*
 * Exercises the rating screen's local rules with no network calls. Tapping a star sets the
 * satisfaction label by star index. Typing in the comment box updates a counter out of 100 and
 * selects the submit button only while text is present.
 */
package com.mitavio.xinglinmedia.activity.mine.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluateRulesTest {

    @Test
    public void aStarTapNamesTheSatisfactionAndTypingCountsAndArmsSubmit() {
        EvaluateActivity screen = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        RecyclerView stars = screen.findViewById(R.id.recycler);
        // Measuring and laying out the recycler creates the star children so they can be clicked.
        stars.measure(0, 0);
        stars.layout(0, 0, 1000, 200);
        TextView label = screen.findViewById(R.id.tv_satisfaction);
        // The second star gives the second-level label and the fifth star gives the top one.
        stars.getChildAt(1).performClick();
        assertEquals("较满意", label.getText().toString());
        stars.getChildAt(4).performClick();
        assertEquals("非常满意", label.getText().toString());

        EditText input = screen.findViewById(R.id.edit_input);
        TextView submit = screen.findViewById(R.id.tv_submit);
        input.setText("很好用");
        // Three typed characters show as 3 out of a limit of 100.
        assertEquals("3/100", ((TextView) screen.findViewById(R.id.tv_text_num)).getText().toString());
        // Submit is armed through the selected state, not the enabled state.
        assertTrue(submit.isSelected());
        input.setText("");
        assertFalse(submit.isSelected());
    }
}

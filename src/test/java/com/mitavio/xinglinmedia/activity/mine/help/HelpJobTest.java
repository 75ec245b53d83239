/*
 * Checks that the right-hand title button of the help screen launches the feedback form, reading
 * the launched class from the intent recorded by Robolectric.
 */
package com.mitavio.xinglinmedia.activity.mine.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.help.write.HelpWriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

    @Test
    public void theFeedbackButtonOpensTheFeedbackForm() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.tv_right).performClick();
        // getNextStartedActivity returns the launch caused by the click.
        assertEquals(HelpWriteActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }
}

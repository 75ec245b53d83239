/*
 * Covers the question editor for speciality 77. A doctor opens the screen as the speciality list
 * would, opens the add form with the title button, types a title and up to five answers, and
 * saves. stored() reads the questions straight from the server, so the tests can tell a saved
 * question from one only shown on screen. One test saves and then deletes through a confirmation
 * popup. The other checks that a question without answers is not sent, that removing an answer
 * shifts later ones up, and that options are stored pipe-joined in screen order.
 */
package com.mitavio.xinglinmedia.activity.mine.ill.illAsk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class IllAskJobTest {

    /**
     * Set by open() and read by stored(), so open() must run before any stored() call.
     */
    private String uid;

    private JSONArray stored() {
        // Asks for up to 50 questions of speciality 77 for this user; optJSONArray gives null
        // instead of throwing if data is absent.
        return Jobs.api3("c", "consultquestion", "f", "Run", "uid", uid, "specialityid", "77", "size", "50").optJSONArray("data");
    }

    /** The questions screen of speciality 77, as the speciality list opens it, with the add form open. */
    private IllAskActivity open() {
        Jobs.loggedIn();
        uid = Jobs.uid();
        Intent intent = new Intent().putExtra("ill_ask_title", "高血压").putExtra("SpecialityID", "77");
        IllAskActivity screen = Robolectric.buildActivity(IllAskActivity.class, intent).setup().get();
        Jobs.settle();
        // The title-bar right button opens the add form, whose visibility the first test checks.
        screen.findViewById(R.id.tv_right).performClick();
        return screen;
    }

    private static void type(IllAskActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aDoctorAddsAQuestionWithItsAnswersThenDeletesIt() {
        IllAskActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_add).getVisibility());
        type(screen, R.id.edit_title, "血压多高？");
        type(screen, R.id.edit_answer1, "140以下");
        type(screen, R.id.edit_answer2, "140以上");
        tap(screen.findViewById(R.id.tv_save));
        RecyclerView list = screen.findViewById(R.id.recycler);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        // After a save the form hides and the next number advances to 2.
        assertEquals(View.GONE, screen.findViewById(R.id.lin_add).getVisibility());
        assertEquals("2、", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // List titles are numbered from 1, with the 、 separator.
        assertEquals("1、血压多高？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_del).performClick();
        // The delete confirmation is a popup window, and its right icon confirms.
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_right).performClick();
        Jobs.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
        // The server holds no question afterwards, so the delete reached it.
        assertEquals(0, stored().length());
    }

    @Test
    public void answersAreJoinedInOrderNoAnswerSendsNothingAndStoredQuestionsShowOnOpening() throws Exception {
        IllAskActivity screen = open();
        type(screen, R.id.edit_title, "多久复查？");
        tap(screen.findViewById(R.id.tv_save));
        // With no answer filled, saving sends nothing, so the server still has zero questions.
        assertEquals(0, stored().length());

        // The form starts with two answer rows, so three taps bring rows 3 to 5 into view and the
        // add button hides at the limit of five.
        for (int i = 0; i < 3; i++) {
            tap(screen.findViewById(R.id.img_add));
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_answer5).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.img_add).getVisibility());
        type(screen, R.id.edit_answer1, "一周");
        type(screen, R.id.edit_answer2, "一月");
        type(screen, R.id.edit_answer3, "三月");
        type(screen, R.id.edit_answer4, "半年");
        type(screen, R.id.edit_answer5, "一年");
        // Deleting row 3 shifts the later answers up: the fourth becomes the third and row 5
        // hides.
        tap(screen.findViewById(R.id.img_del_answer3));
        assertEquals("半年", ((EditText) screen.findViewById(R.id.edit_answer3)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.lin_answer5).getVisibility());
        tap(screen.findViewById(R.id.tv_save));
        Jobs.await(() -> stored().length() == 1);
        // Options are joined with | in screen order after the shift, four values from five typed.
        assertEquals("一周|一月|半年|一年", stored().getJSONObject(0).getString("m_Options"));

        // A fresh activity with the same extras shows the stored question, so the list is loaded
        // from the server on opening.
        Intent again = new Intent().putExtra("ill_ask_title", "高血压").putExtra("SpecialityID", "77");
        RecyclerView list = Robolectric.buildActivity(IllAskActivity.class, again).setup().get().findViewById(R.id.recycler);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
    }
}

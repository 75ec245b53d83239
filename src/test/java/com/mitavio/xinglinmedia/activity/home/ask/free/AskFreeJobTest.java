/*
 * Checks the free consult form AskFreeActivity; its popup, fill and lastConsult helpers are also
 * used by the paid consult test. The first test fills and submits the form. It checks that
 * ChatActivity opens with the consult the server recorded, the record's fields, and the single
 * opening message. The second test checks the order of the submit guards: an untouched form does
 * nothing, a guest gets a login popup, and then gender, age and illness are checked in turn.
 */
package com.mitavio.xinglinmedia.activity.home.ask.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api3;
import static testsupport.Jobs.started;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;
import static testsupport.Jobs.uid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.chat.ChatActivity;
import com.mitavio.xinglinmedia.bean.MessageAskBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AskFreeJobTest {

    /**
     * Returns the content of the newest popup the app has shown; it throws if no popup has
     * appeared.
     */
    public static View popup() {
        return shadowOf(Jobs.app()).getLatestPopupWindow().getContentView();
    }

    /** Fills the consult form as a user does; the illness is the doctor's first speciality. */
    public static void fill(Activity screen) {
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        tap(screen.findViewById(R.id.tv_gender));
        // Choosing the woman option is what the consult record later stores as m_Sex "0".
        tap(popup().findViewById(R.id.tv_woman));
        ((EditText) screen.findViewById(R.id.edit_age)).setText("45");
        tap(screen.findViewById(R.id.tv_illness));
        // Pressing OK without scrolling keeps the dialog's first entry, which the tests expect to
        // be 高血压.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_titlebar_ok));
        ((EditText) screen.findViewById(R.id.edit_illness)).setText("胸闷气短一周");
        ((EditText) screen.findViewById(R.id.edit_illness_before)).setText("高血压五年");
        ((EditText) screen.findViewById(R.id.edit_illness_other)).setText("无");
    }

    /** The newest consult the logged-in user started. */
    public static JSONObject lastConsult() throws Exception {
        // The query uses the "c" and "f" keys of api3 and takes index 0 of data, so it throws if
        // the user has no consult.
        return api3("c", "medicalconsult", "f", "order", "uid", uid()).getJSONArray("data").getJSONObject(0);
    }

    /** With the extras DoctorAskActivity passes for 王建国. */
    private static Activity open() {
        // The "userId" extra is what the consult stores as m_ToUID, while "doctor_id" names the
        // doctor.
        Activity screen = Robolectric.buildActivity(AskFreeActivity.class, new Intent().putExtra("userId", "101")
                .putExtra("doctor_id", "201").putExtra("doctor_name", "王建国")).setup().get();
        // Loading is let run before filling, so the illness dialog has the doctor's specialities
        // to offer.
        Jobs.settle();
        return screen;
    }

    @Test
    public void aFilledFormStartsTheFreeConsultAndOpensItsChat() throws Exception {
        Jobs.loggedIn();
        Activity screen = open();
        fill(screen);
        assertEquals("高血压", text(screen.getWindow().getDecorView(), R.id.tv_illness));
        tapToOpen(screen.findViewById(R.id.tv_right));
        // The screen finishes only once the consult is made, so the started intent is read after
        // this wait.
        Jobs.await(screen::isFinishing);

        Intent next = started();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        MessageAskBean.DataBean sent = (MessageAskBean.DataBean) next.getSerializableExtra("MessageAskBean_DataBean");
        JSONObject consult = lastConsult();
        assertEquals(consult.getString("m_ConsultID"), sent.getM_ConsultID());
        assertEquals("101", consult.getString("m_ToUID"));
        assertEquals("高血压", consult.getString("m_Illness"));
        assertEquals("0", consult.getString("m_Sex"));
        // Free consults are stored with m_Type "1"; the paid form stores "2".
        assertEquals("1", consult.getString("m_Type"));
        JSONArray dialog = api3("c", "medicalconsultdialog", "f", "run", "consultid", sent.getM_ConsultID()).getJSONArray("data");
        // A new consult holds exactly one message, the fixed greeting sent for the patient.
        assertEquals(1, dialog.length());
        assertEquals("医生您好，以上健康方面的问题需要您的专业指导，期待您的回复。", dialog.getJSONObject(0).getString("m_Body"));
    }

    @Test
    public void submitWaitsForAnEditAndALoginThenChecksTheFieldsInOrder() {
        Jobs.start();
        Activity guest = open();
        // On a form nobody has edited, submit shows nothing at all, not even the login popup.
        tap(guest.findViewById(R.id.tv_right));
        assertNull(shadowOf(Jobs.app()).getLatestPopupWindow());
        ((EditText) guest.findViewById(R.id.edit_name)).setText("张三");
        tap(guest.findViewById(R.id.tv_right));
        // After one edit, a guest's submit stops at the login popup before any field is checked.
        assertEquals("未登录，请先登录", text(popup(), R.id.iv_content));

        Jobs.loggedIn();
        Activity screen = open();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        tap(screen.findViewById(R.id.tv_right));
        // With only the name filled, gender is the first field reported.
        assertEquals("性别不能为空", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.tv_gender));
        tap(popup().findViewById(R.id.tv_man));
        ((EditText) screen.findViewById(R.id.edit_age)).setText("120");
        tap(screen.findViewById(R.id.tv_right));
        // An age of 120 is rejected; 45 passes, and the illness check follows it.
        assertEquals("请输入正确年龄", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_age)).setText("45");
        // A null intent means submit opened nothing while the illness was still empty.
        assertNull(tapToOpen(screen.findViewById(R.id.tv_right)));
        assertEquals("病症不能为空", ShadowToast.getTextOfLatestToast());
    }
}

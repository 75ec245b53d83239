/*
 * Exercises ChangePwdActivity for a user from Jobs.loggedIn, whose saved password is "123456". A
 * valid change finishes the screen, saves the new password and lets it log in. Short old or new
 * passwords and a wrong old one are refused with the saved password untouched. change() builds a
 * new activity per attempt, fills both fields, taps submit and returns the activity so callers can
 * wait on it.
 */
package com.mitavio.xinglinmedia.activity.login.changePwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Jobs.tap;

import android.app.Activity;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.LoginEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdJobTest {

    private static Activity change(String old, String now) {
        Activity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((LoginEditText) change.findViewById(R.id.edit_pwd_old)).getEdit().setText(old);
        ((LoginEditText) change.findViewById(R.id.edit_pwd_new)).getEdit().setText(now);
        tap(change.findViewById(R.id.tv_submit));
        return change;
    }

    @Test
    public void changedPasswordIsKeptAndLogsIn() {
        String phone = Jobs.loggedIn();
        Activity change = change("123456", "abcdef");
        // The change goes through the server asynchronously, so the toast and preferences are read
        // only after the screen finishes.
        Jobs.await(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", SharePreferenceUtil.get(Jobs.app(), "password", ""));
        assertEquals(MainActivity3.class.getName(), Jobs.login(phone, "abcdef").getComponent().getClassName());
    }

    @Test
    public void refusesShortPasswordsAndAWrongOldOne() {
        Jobs.loggedIn();
        // A five-character old password fails the 6–12 check before any request is sent.
        change("12345", "abcdef");
        assertEquals("请输入6-12位原密码", ShadowToast.getTextOfLatestToast());
        change("123456", "abc");
        assertEquals("请输入6-12位新密码", ShadowToast.getTextOfLatestToast());
        Activity change = change("654321", "abcdef");
        // A wrong old password passes both length checks, so its refusal comes from the server and
        // needs settling before the toast is read.
        Jobs.settle();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertEquals("123456", SharePreferenceUtil.get(Jobs.app(), "password", ""));
    }
}

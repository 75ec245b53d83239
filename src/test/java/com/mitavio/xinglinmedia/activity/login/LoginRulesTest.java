/*
 * Checks LoginActivity's input rules in the order the screen applies them: phone length, password
 * length, then the server's password check. None of these failures may leave the screen or sign
 * in. open() passes the "launch" extra the launcher sends, and the cancel test depends on entering
 * that way to land on the mine tab.
 */
package com.mitavio.xinglinmedia.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;

import android.app.Activity;
import android.content.Intent;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.view.LoginEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    private static Activity open() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("launch", "launch")).setup().get();
    }

    private static void login(Activity login, String phone, String password) {
        ((LoginEditText) login.findViewById(R.id.edit_phone)).getEdit().setText(phone);
        ((LoginEditText) login.findViewById(R.id.edit_pwd)).getEdit().setText(password);
        tap(login.findViewById(R.id.tv_login));
    }

    @Test
    public void refusesAShortPhoneAShortPasswordAndAWrongPassword() {
        String phone = Jobs.newUser();
        Activity login = open();
        // Dropping the first digit leaves ten digits, one short of the eleven the toast asks for.
        login(login, phone.substring(1), "123456");
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        login(login, phone, "12345");
        assertEquals("请输入长度为6-12位的密码", ShadowToast.getTextOfLatestToast());
        // Seven characters passes the 6–12 length rule, so the request goes out and the
        // wrong-password toast arrives only after settling.
        login(login, phone, "1234567");
        Jobs.settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty uid shows the failed attempts stored no login.
        assertEquals("", Jobs.uid());
    }

    @Test
    public void cancelFromTheLaunchOpensTheMineTab() {
        Activity login = open();
        tap(login.findViewById(R.id.tv_cancel));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity3.class.getName(), next.getComponent().getClassName());
        // Tab index 4 is the value asserted for the mine tab; the default 0 would mean the extra
        // is missing.
        assertEquals(4, next.getIntExtra("tab_main", 0));
        assertEquals(true, login.isFinishing());
    }
}

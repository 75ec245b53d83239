/*
 * Covers ForgetPasswordActivity. A registered phone requests an SMS code, which the test reads
 * through StandInServer.smsCode. Typing that code and a new password resets the account, so
 * "654321" then logs in. An unregistered phone gets a toast and no code is issued for it.
 */
package com.mitavio.xinglinmedia.activity.login.forgetPwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static testsupport.Jobs.tap;

import android.app.Activity;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.view.LoginEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordJobTest {

    private static void type(Activity activity, int id, String text) {
        ((LoginEditText) activity.findViewById(id)).getEdit().setText(text);
    }

    @Test
    public void newPasswordWithTheSmsCodeIsTheOneThatLogsIn() {
        String phone = Jobs.newUser();
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.edit_phone, phone);
        tap(forget.findViewById(R.id.tv_get_code));
        // The first wait is for the code to be issued; the second waits until the get-code button
        // is disabled before typing.
        Jobs.await(() -> StandInServer.smsCode(phone) != null);
        Jobs.await(() -> !forget.findViewById(R.id.tv_get_code).isEnabled());
        type(forget, R.id.edit_code, StandInServer.smsCode(phone));
        type(forget, R.id.edit_password, "654321");
        tap(forget.findViewById(R.id.tv_next));
        Jobs.await(forget::isFinishing);

        assertEquals("修改密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity3.class.getName(), Jobs.login(phone, "654321").getComponent().getClassName());
    }

    @Test
    public void anUnknownPhoneGetsNoCode() {
        Jobs.start();
        // "135" plus eight digits from nanoTime modulo 10^8 gives an eleven-digit number; a
        // nanoTime ending in 12345678 yields 13512345678.
        String phone = "135" + String.format("%08d", System.nanoTime() % 100000000);
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.edit_phone, phone);
        tap(forget.findViewById(R.id.tv_get_code));
        Jobs.settle();
        assertEquals("该手机号没有注册，请去注册", ShadowToast.getTextOfLatestToast());
        // A null code confirms nothing was issued for the unknown phone.
        assertNull(StandInServer.smsCode(phone));
        assertFalse(forget.isFinishing());
    }
}

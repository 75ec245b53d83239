/*
 * Registers a new phone on RegisterActivity. askCode types the phone, taps get-code, settles and
 * reports whether StandInServer issued a code. A successful registration opens
 * UserTypeChooseActivity, saves the password and leaves a saved login that LaunchJobTest.launch()
 * takes to MainActivity3. The second test walks the refusals in the screen's order: taken phone,
 * short code, agreement not ticked, wrong code.
 */
package com.mitavio.xinglinmedia.activity.login.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;

import android.app.Activity;
import android.content.Intent;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.launch.LaunchJobTest;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.activity.mine.userTypeChoose.UserTypeChooseActivity;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.LoginEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    private static void type(Activity activity, int id, String text) {
        ((LoginEditText) activity.findViewById(id)).getEdit().setText(text);
    }

    /** Types the phone and asks for the SMS code; answers whether the code was sent. */
    private static boolean askCode(Activity activity, String phone) {
        type(activity, R.id.edit_phone, phone);
        tap(activity.findViewById(R.id.tv_get_code));
        Jobs.settle();
        return StandInServer.smsCode(phone) != null;
    }

    @Test
    public void registerWithTheSmsCodeOpensTheRoleChoiceAndTheAccountLogsIn() {
        Jobs.start();
        // "137" plus eight nanoTime digits gives a fresh eleven-digit phone, apart from the "135"
        // and "136" prefixes used elsewhere.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        askCode(register, phone);
        // Once a code is sent the get-code button is disabled.
        assertFalse(register.findViewById(R.id.tv_get_code).isEnabled());
        type(register, R.id.edit_code, StandInServer.smsCode(phone));
        type(register, R.id.edit_password, "abc123");
        tap(register.findViewById(R.id.tv_next));
        Jobs.await(() -> shadowOf(register).peekNextStartedActivity() != null);

        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(UserTypeChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("abc123", SharePreferenceUtil.get(Jobs.app(), "password", ""));
        assertEquals("true", SharePreferenceUtil.get(Jobs.app(), "false", ""));
        // Launching right after registering proves the saved login works without typing it again.
        assertEquals(MainActivity3.class.getName(), LaunchJobTest.launch().getComponent().getClassName());
        assertEquals(MainActivity3.class.getName(), Jobs.login(phone, "abc123").getComponent().getClassName());
    }

    @Test
    public void refusesATakenPhoneAShortCodeNoAgreementAndAWrongCode() {
        String taken = Jobs.newUser();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertFalse(askCode(register, taken));
        assertEquals("该手机号已经注册", ShadowToast.getTextOfLatestToast());

        String phone = "136" + String.format("%08d", System.nanoTime() % 100000000);
        askCode(register, phone);
        type(register, R.id.edit_password, "abc123");
        // "123" is three digits, refused locally before the agreement or the server is checked.
        type(register, R.id.edit_code, "123");
        tap(register.findViewById(R.id.tv_next));
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());

        // The agreement must start ticked: this tap unticks it, giving the terms toast, and the
        // next tap ticks it again.
        tap(register.findViewById(R.id.tv_agree));
        // Chooses whichever of "0000" and "1111" differs from the issued code, so the code is four
        // digits yet surely wrong.
        type(register, R.id.edit_code, StandInServer.smsCode(phone).equals("0000") ? "1111" : "0000");
        tap(register.findViewById(R.id.tv_next));
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());

        tap(register.findViewById(R.id.tv_agree));
        tap(register.findViewById(R.id.tv_next));
        Jobs.settle();
        // Only this last attempt reaches the server, so settling comes before reading the toast.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}

/*
 * A fresh account logging in with "123456" reaches MainActivity3. The login stores the phone and
 * password under "key_register_phone" and "password", the keys the other tests read back.
 */
package com.mitavio.xinglinmedia.activity.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void loginOpensTheMainScreenAndKeepsTheAccount() {
        String phone = Jobs.newUser();
        Intent next = Jobs.login(phone, "123456");
        assertEquals(MainActivity3.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, SharePreferenceUtil.get(Jobs.app(), "key_register_phone", ""));
        assertEquals("123456", SharePreferenceUtil.get(Jobs.app(), "password", ""));
    }
}

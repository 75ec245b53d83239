/*
 * Exercises the gate checks in LoginUtils and the cache size text from CacheManagerUtils inside an
 * activity hosted by Robolectric. The login test moves state forward by writing preference keys
 * through SharePreferenceUtil, so each assertion depends on the keys written before it in the same
 * method. The cache test fills the activity's cache directory with zero-filled files and reads the
 * formatted total back after each write.
 */
package com.mitavio.xinglinmedia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The checks in front of actions that need a login or a certification, and the cache size the
 * settings show and clear.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilChecksTest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own set-up
     * activity, used both as context and as the popup anchor.
     */
    private final Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void actionsNeedALoginAndDoctorActionsACertifiedDoctor() {
        // With no m_UID stored yet, popupLogin answers false and shows the login prompt instead.
        assertFalse(LoginUtils.popupLogin(host, host.getWindow().getDecorView()));
        // Runs queued main-looper work so the popup exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow prompt = shadowOf(host.getApplication()).getLatestPopupWindow();
        assertEquals("未登录，请先登录", ((TextView) prompt.getContentView().findViewById(R.id.iv_content)).getText().toString());
        // The prompt's right-hand button is the one that starts LoginActivity.
        prompt.getContentView().findViewById(R.id.iv_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Once a uid is stored, the same call passes without a prompt.
        SharePreferenceUtil.put(host, "m_UID", "5");
        assertTrue(LoginUtils.popupLogin(host, host.getWindow().getDecorView()));

        // A logged-in user still fails isCertification, with a toast, until m_Pass is "1".
        assertFalse(LoginUtils.isCertification(host));
        assertEquals("请先完成认证", ShadowToast.getTextOfLatestToast());
        SharePreferenceUtil.put(host, "m_Pass", "1");
        assertTrue(LoginUtils.isCertification(host));
        // isCertification2 is stricter: role 1000 fails with its own toast and role 2000 passes.
        SharePreferenceUtil.put(host, "role", "1000");
        assertFalse(LoginUtils.isCertification2(host));
        assertEquals("请先完成医生认证", ShadowToast.getTextOfLatestToast());
        SharePreferenceUtil.put(host, "role", "2000");
        assertTrue(LoginUtils.isCertification2(host));
    }

    /**
     * Writes a file of `bytes` zero bytes under the cache directory; a name with a folder needs
     * that folder made first, since FileOutputStream does not create parent folders.
     */
    private void write(String name, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(host.getCacheDir(), name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void cacheSizeIsReadInUnitsAndClearingEmptiesIt() throws Exception {
        // Clears first so files already in the cache directory do not count.
        CacheManagerUtils.clearAllCache(host);
        assertEquals("0B", CacheManagerUtils.getTotalCacheSize(host));
        write("a", 512);
        assertEquals("512B", CacheManagerUtils.getTotalCacheSize(host));
        new File(host.getCacheDir(), "img").mkdirs();
        write("img/b", 1024);
        // 512 + 1024 = 1536 bytes, which is 1.50KB, so files inside nested folders are counted
        // too.
        assertEquals("1.50KB", CacheManagerUtils.getTotalCacheSize(host));
        write("c", 1024 * 1024);
        // 512 + 1024 + 1048576 = 1050112 bytes, about 1.0015 MB, shown with two decimals as
        // 1.00MB.
        assertEquals("1.00MB", CacheManagerUtils.getTotalCacheSize(host));
        // Clearing also removes the nested folder's file, bringing the total back to 0B.
        CacheManagerUtils.clearAllCache(host);
        assertEquals("0B", CacheManagerUtils.getTotalCacheSize(host));
    }
}

/*
 * Drives LaunchActivity through its outcomes. A saved login opens MainActivity3. A saved password
 * that no longer matches opens LoginActivity with a toast, unless no network is active. Refused
 * permissions end with an intent whose action is ACTION_REQUEST_PERMISSIONS. launch() is shared
 * with RegisterJobTest: it grants the permissions the launcher asks for so it goes on without a
 * prompt, idles, waits for the launcher to finish and returns the intent it started.
 */
package com.mitavio.xinglinmedia.activity.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

    /** Starts the launcher with its permissions granted; returns the screen it opened. */
    public static Intent launch() {
        shadowOf(Jobs.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The 1500 ms of idle time comes before waiting on isFinishing, the same delay the
        // permission test gives before reading the started intent.
        Jobs.idle(1500);
        Jobs.await(launch::isFinishing);
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void savedLoginOpensTheMainScreen() {
        Jobs.loggedIn();
        assertEquals(MainActivity3.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aVideoLoginRefusedForAnOldSignatureStillOpensTheMainScreen() {
        String phone = Jobs.loggedIn();
        // The video-login preferences get the same phone as id with an "old" signature, so the
        // launcher meets a refused video login; the assertion shows the main screen still opens.
        Jobs.app().getSharedPreferences("live_user_info", Context.MODE_PRIVATE).edit()
                .putString("id", phone).putString("user_sig", "old").commit();
        assertEquals(MainActivity3.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void staleSavedLoginGoesToTheLoginScreenAndNoNetworkTrustsIt() {
        Jobs.loggedIn();
        // Jobs.loggedIn leaves "123456" as the saved password (ChangePwdJobTest reads it back), so
        // "654321" makes the saved login stale.
        SharePreferenceUtil.put(Jobs.app(), "password", "654321");
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("launch", next.getStringExtra("launch"));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());

        // With no active network the same stale login now reaches MainActivity3, so the password
        // check only happens when a connection exists.
        shadowOf((ConnectivityManager) Jobs.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(MainActivity3.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void theLaunchGoesOnOnlyWhenThePermissionsAreGranted() {
        Activity granted = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(granted).getLastRequestedPermission();
        // A fresh int array is all zeros, which is PERMISSION_GRANTED for every requested
        // permission.
        granted.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Granting must not finish the launcher; the next screen appears only after the 1500 ms
        // idle, here LoginActivity because this test saves no login.
        assertEquals(false, granted.isFinishing());
        Jobs.idle(1500);
        assertEquals(LoginActivity.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());

        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        int[] no = new int[asked.requestedPermissions.length];
        Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        // Reuses the request code and permission names recorded from the first activity, with
        // every result set to PERMISSION_DENIED.
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, no);
        assertEquals("授权才能使用", ShadowToast.getTextOfLatestToast());
        // A refusal shows the toast and finishes at once, yet the permission-request intent is
        // started only after the idle.
        assertEquals(true, launch.isFinishing());
        Jobs.idle(1500);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(launch).getNextStartedActivity().getAction());
    }
}

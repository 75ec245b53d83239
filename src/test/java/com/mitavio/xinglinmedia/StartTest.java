/*
 * Grants five storage, phone and location permissions and builds LaunchActivity. It waits, then
 * takes the intent the launcher started and builds LoginActivity from it. It prints the visible
 * text of that screen and asserts that the intent named LoginActivity and that the launcher is
 * finishing.
 */
package com.mitavio.xinglinmedia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.xinglinmedia.activity.launch.LaunchActivity;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Jobs;

/**
 * Starts the program as Android would: App, then the launcher LaunchActivity, whose permission
 * request the user grants. Prints the screen the launch reaches and what it shows.
 * Run alone with: mvn -B -o test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchReachesTheLoginScreen() {
        // The permissions are granted before the activity is built, so they are already held when
        // its setup checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The started intent is read only after Jobs.idle, so work the launcher queued during
        // setup has had time to run.
        Jobs.idle(1500);

        // The recorded intent is taken off the queue; it is null if the launcher started nothing,
        // and the next lines then fail.
        Intent next = shadowOf(launch).getNextStartedActivity();
        // The screen is built as LoginActivity whatever the intent names, so the check on the
        // intent's class further down is what proves the target.
        Activity screen = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        StringBuilder shown = new StringBuilder();
        texts(screen.getWindow().getDecorView(), shown);
        System.out.println("Reached " + screen.getClass().getSimpleName() + ", showing:" + shown);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, launch.isFinishing());
    }

    /**
     * Walks the tree depth first and skips a view that is not VISIBLE together with its whole
     * subtree. It appends the text of each TextView, buttons and fields included, as " [text]".
     * Two labels give " [A] [B]", and empty text adds nothing.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

package com.mitavio.xinglinmedia.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import testsupport.Jobs;

/** What the tests of the mine screens (account, chat, collection ...) share besides Jobs. */
public final class MineScreens {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private MineScreens() {
    }

    /** Whether a text view under view (a row of a list, a screen) shows text on screen. */
    public static boolean shows(View view, String text) {
        // A match counts only when the text is exactly equal and the view and every ancestor are
        // visible, so a row hidden by GONE or INVISIBLE does not count.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // Non-group views end the loop at once. The search is depth-first and stops at the first
        // match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text of the popup window open now (a confirm dialog, a pay sheet). */
    public static void tapPopup(String text) {
        // A popup must be showing when this is called.
        tapText(shadowOf(Jobs.app()).getLatestPopupWindow().getContentView(), text);
        // Runs the work the click posted on the main looper, so the caller can assert on its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tapText(View view, String text) {
        // Unlike shows, this ignores visibility.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            // the tap lands on the text or on the row around it that listens
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            // Returns false when no ancestor listens, so the search goes on in the remaining
            // siblings.
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    public static String screen(Intent intent) {
        // Works only for intents that name a component. A null intent gives null, so assertNull
        // and assertEquals can compare the result directly.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}

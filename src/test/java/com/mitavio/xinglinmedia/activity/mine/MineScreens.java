package com.mitavio.xinglinmedia.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.mitavio.xinglinmedia.apiService.ApiService;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.json.JSONObject;

import io.reactivex.Flowable;
import testsupport.Jobs;

/** What the tests of the mine screens (account, chat, collection ...) share besides Jobs. */
public final class MineScreens {

    private MineScreens() {
    }

    public static ApiService api() {
        return new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class);
    }

    /** The decoded reply of a request the test makes itself (to set up data or read it back). */
    public static JSONObject reply(Flowable<String> call) throws Exception {
        return new JSONObject(PostMessageUtils.getFromBASE64(call.blockingFirst()));
    }

    public static String uid() {
        return SharePreferenceUtil.get(Jobs.app(), "m_UID", "");
    }

    /** Taps the view with this id as a user would and returns the screen it opened (null if none). */
    public static Intent tap(Activity activity, int id) {
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        // ButterKnife takes the next click only after the main looper ran once
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a text view under view (a row of a list, a screen) shows text on screen. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text of the popup window open now (a confirm dialog, a pay sheet). */
    public static void tapPopup(String text) {
        tapText(shadowOf(Jobs.app()).getLatestPopupWindow().getContentView(), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tapText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            // the tap lands on the text or on the row around it that listens
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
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
        return intent == null ? null : intent.getComponent().getClassName();
    }
}

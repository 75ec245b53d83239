/*
 * Shows short toasts centred on screen, either on Util's context or on a given one.
 */
package com.example.core.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts shown in the middle of the screen.
 */
public class ToastUtil {

    public static void showToastCenter(String msg) {
        showToastCenter(Util.getContext(), msg);
    }

    public static void showToastCenter(Context context, String msg) {
        // The application context is used even when an activity is passed, so the toast holds no
        // reference to the activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

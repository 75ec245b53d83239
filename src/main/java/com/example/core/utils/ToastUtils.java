/*
 * Shows a short toast on Util's application context.
 */
package com.example.core.utils;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void show(String msg) {
        // Null or empty messages are skipped, so callers can pass text that may be missing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(Util.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Turns dp into pixels, by system display density or through the core library's Convertutils.
 */
package com.mitavio.xinglinmedia.util;

import android.content.Context;
import android.content.res.Resources;

import com.example.core.utils.Convertutils;

public class DensityUtils {

    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp, Context context) {
        return Convertutils.toPx(context, dp);
    }
}

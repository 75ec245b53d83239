/*
 * Converts density-independent sizes to pixels for the given context's display.
 */
package com.example.core.utils;

import android.content.Context;

public class Convertutils {

    /**
     * dp to pixels, rounded.
     */
    public static int toPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values; 10 dp at density 1.5 gives 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

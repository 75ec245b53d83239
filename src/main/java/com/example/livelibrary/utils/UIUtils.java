/*
 * Converts dp to pixels with the screen density, rounding to the nearest pixel.
 */
package com.example.livelibrary.utils;

import android.content.Context;

public class UIUtils {

    /**
     * dp 转像素
     */
    public static int dp2px(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the value: 3 dp at density 1.5 is 4.5, plus 0.5 is
        // 5.0, which gives 5.
        return (int) (dp * density + 0.5f);
    }
}

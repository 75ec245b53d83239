package com.mitavio.xinglinmedia.util;

import android.content.res.Resources;

/**
 * Screen sizes (from core's ScreenUtils) and the status bar's height, in pixels.
 */
public class ScreenUtils extends com.example.core.utils.ScreenUtils {

    public static int getStatusHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the platform has no such dimension, so 0 is answered.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

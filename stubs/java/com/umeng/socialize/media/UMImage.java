/* Stand-in for the Umeng share / sign-in SDK (not served here): only what this app calls. No platform app is reachable, so nothing is shared and no sign-in completes. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A share thumbnail (an image address or a bitmap); nothing is shared, so nothing is kept.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}

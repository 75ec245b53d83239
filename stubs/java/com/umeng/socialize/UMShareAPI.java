/* Stand-in for the Umeng share / sign-in SDK (not served here): only what this app calls. No platform app is reachable, so nothing is shared and no sign-in completes. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /**
     * The action number that getPlatformInfo answers with.
     */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    public static UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * No platform SDK is here, so no platform counts as installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /**
     * Sign-in can't reach the platform: it starts and is cancelled.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onCancel(platform, ACTION_GET_PROFILE);
    }

    /**
     * No authorisation is ever held, so there is nothing to delete.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /**
     * Empty here; the SDK hands the result on to the pending share or sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}

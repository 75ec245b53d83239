/* Stand-in for the Umeng share / sign-in SDK (not served here): only what this app calls. No platform app is reachable, so nothing is shared and no sign-in completes. */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Ignored in this stub; the SDK shares this page.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    /**
     * The platform can't be reached: the share starts and is cancelled.
     */
    public void share() {
        callback.onStart(platform);
        callback.onCancel(platform);
    }
}

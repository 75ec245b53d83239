/* Stand-in for the Tencent live player SDK (not served here): only what this app calls. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a TXLivePlayer plays into. No video is drawn here; the player plays the sound.
 */
public class TXCloudVideoView extends FrameLayout {
    private boolean logDisabled;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableLog(boolean disable) {
        logDisabled = disable;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}

/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * One video slot of an AVRootView: whose video it shows (identifier), its background and gestures.
 */
public class AVVideoView extends FrameLayout {
    private String identifier;
    private boolean rotate = true;
    private GestureDetector gestureDetector;

    /**
     * This stub draws no video, and a slot only keeps the identifier, while the SDK view renders
     * that user's stream.
     */
    public AVVideoView(Context context) {
        super(context);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Whether the picture follows the device rotation.
     */
    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestureDetector = new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}

/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The video area of a room: slot 0 fills it, slots 1..9 are small views stacked from the top
 * along one side. Each slot shows one user's video, named by its identifier.
 */
public class AVRootView extends FrameLayout {
    public static final int MAX_VIEW = 10;
    private static final int LAYOUT_GRAVITY_RIGHT = 2;

    private final AVVideoView[] views = new AVVideoView[MAX_VIEW];
    private boolean localFullScreen = true;
    private int gravity;
    private int subMarginX;
    private int subMarginY;
    private int subPadding;
    private int subWidth;
    private int subHeight;

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < MAX_VIEW; i++) {
            views[i] = new AVVideoView(context);
            views[i].setVisibility(View.INVISIBLE);
            addView(views[i]);
        }
        layoutViews();
    }

    public void setLocalFullScreen(boolean localFullScreen) {
        this.localFullScreen = localFullScreen;
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        layoutViews();
    }

    public void setSubMarginX(int subMarginX) {
        this.subMarginX = subMarginX;
        layoutViews();
    }

    public void setSubMarginY(int subMarginY) {
        this.subMarginY = subMarginY;
        layoutViews();
    }

    public void setSubPadding(int subPadding) {
        this.subPadding = subPadding;
        layoutViews();
    }

    public void setSubWidth(int subWidth) {
        this.subWidth = subWidth;
        layoutViews();
    }

    public void setSubHeight(int subHeight) {
        this.subHeight = subHeight;
        layoutViews();
    }

    /**
     * The slots are made with the view, so the listener hears at once that they exist.
     */
    public void setSubCreatedListener(onSubViewCreatedListener listener) {
        listener.onSubViewCreated();
    }

    public AVVideoView getViewByIndex(int index) {
        return views[index];
    }

    public void swapVideoView(int src, int dst) {
        AVVideoView view = views[src];
        views[src] = views[dst];
        views[dst] = view;
        layoutViews();
    }

    /**
     * First small slot that shows nobody, or -1.
     */
    public int findValidViewIndex() {
        for (int i = 1; i < MAX_VIEW; i++) {
            if (views[i].getIdentifier() == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows a user's video in a free slot: the local user fills slot 0 only when local full
     * screen is set, other users take slot 0 first. Returns the slot, or -1 when all are taken.
     */
    public int renderVideoView(boolean local, String identifier) {
        int index = -1;
        if (views[0].getIdentifier() == null && (!local || localFullScreen)) {
            index = 0;
        } else {
            index = findValidViewIndex();
        }
        if (index != -1) {
            views[index].setIdentifier(identifier);
            views[index].setVisibility(View.VISIBLE);
        }
        return index;
    }

    /**
     * Stops showing a user's video; with hide, its small slot is hidden too (slot 0 keeps its
     * background).
     */
    public void closeUserView(String identifier, int srcType, boolean hide) {
        for (int i = 0; i < MAX_VIEW; i++) {
            if (identifier != null && identifier.equals(views[i].getIdentifier())) {
                views[i].setIdentifier(null);
                if (i != 0 && hide) {
                    views[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void layoutViews() {
        views[0].setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 1; i < MAX_VIEW; i++) {
            LayoutParams params = new LayoutParams(subWidth, subHeight);
            params.gravity = Gravity.TOP | (gravity == LAYOUT_GRAVITY_RIGHT ? Gravity.RIGHT : Gravity.LEFT);
            params.topMargin = subMarginY + (i - 1) * (subHeight + subPadding);
            params.leftMargin = subMarginX;
            params.rightMargin = subMarginX;
            views[i].setLayoutParams(params);
            // small slots are drawn above slot 0
            bringChildToFront(views[i]);
        }
    }

    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }
}

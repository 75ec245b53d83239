/*
 * Reports when scrolling has stopped by debouncing scroll changes. Each change records the new
 * offset and restarts a 100 ms check. The check calls onScrollEnd once the offset has stayed the
 * same across the delay. If the offset has moved, the check stores the new offset and runs again.
 */
package com.example.livelibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动停止时回调当前的滚动距离
 */
public class CustomScrollView extends ScrollView {
    // 滚动位置在这段时间内不再变化即视为停止
    private static final int SCROLL_END_DELAY = 100;

    private ScrollViewListener listener;
    /**
     * Offset seen by the most recent scroll change or check, which the next check compares
     * against.
     */
    private int lastScrollY;

    private final Runnable scrollEndCheck = new Runnable() {
        @Override
        public void run() {
            // Example: a fling ends at 300, so 100 ms later getScrollY() is still 300 and the
            // listener gets 300.
            if (lastScrollY == getScrollY()) {
                if (listener != null) {
                    listener.onScrollEnd(lastScrollY);
                }
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, SCROLL_END_DELAY);
            }
        }
    };

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        lastScrollY = t;
        // Drops the pending check, so only one check is ever queued and it restarts on every
        // change.
        removeCallbacks(scrollEndCheck);
        postDelayed(scrollEndCheck, SCROLL_END_DELAY);
    }

    public interface ScrollViewListener {
        void onScrollEnd(float scrollY);
    }
}

/* Stand-in for the TwinklingRefreshLayout library (not served here): only what this app calls. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one content view. Pulling the content down at its top (or up at its end) moves it; let go
 * past the trigger distance, it stays there and the listener's onRefresh (onLoadMore) runs until
 * finishRefreshing() (finishLoadmore()) moves it back.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableOverScroll = true;
    private boolean mPureScrollMode;
    private boolean mWorking;
    private int mDirection;
    private float mDownY;
    private final int mTouchSlop;
    private final int mTrigger;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    /**
     * Kept: this stand-in has no bounce after a fling, so there is no over-scroll to switch off.
     */
    public void setEnableOverScroll(boolean enableOverScroll) {
        mEnableOverScroll = enableOverScroll;
    }

    /**
     * Pulls only stretch the content and spring back; no refresh or load starts.
     */
    public void setPureScrollModeOn() {
        mPureScrollMode = true;
    }

    public void finishRefreshing() {
        finish();
    }

    public void finishLoadmore() {
        finish();
    }

    private void finish() {
        mWorking = false;
        if (getChildCount() > 0) {
            getChildAt(0).animate().translationY(0).start();
        }
    }

    /**
     * 1 for a pull down at the content's top, -1 for a pull up at its end, 0 for neither.
     */
    private int pullDirection(float dy) {
        View content = getChildAt(0);
        if (mWorking || content == null) {
            return 0;
        }
        if (dy > mTouchSlop && (mEnableRefresh || mPureScrollMode) && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && (mEnableLoadmore || mPureScrollMode) && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mDirection = pullDirection(ev.getY() - mDownY);
        }
        return mDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDirection == 0) {
                    mDirection = pullDirection(dy);
                }
                if (mDirection != 0) {
                    content.setTranslationY(mDirection * Math.max(0, mDirection * dy) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDirection == 0) {
                    break;
                }
                float moved = content.getTranslationY();
                mDirection = 0;
                if (!mPureScrollMode && mListener != null && moved >= mTrigger) {
                    mWorking = true;
                    content.animate().translationY(mTrigger).start();
                    mListener.onRefresh(this);
                } else if (!mPureScrollMode && mListener != null && moved <= -mTrigger) {
                    mWorking = true;
                    content.animate().translationY(-mTrigger).start();
                    mListener.onLoadMore(this);
                } else {
                    content.animate().translationY(0).start();
                }
                break;
        }
        return true;
    }
}

/*
 * A ScrollView whose content's first child acts as a header that stretches when the user drags
 * down at the top. dispatchTouchEvent records the header's height when a drag starts, grows its
 * layout height by half the finger distance while the scroll position stays at 0, and on release
 * animates back before restoring the original layout height. onScrollChanged reports every scroll
 * and splits it into header and content callbacks.
 */
package com.mitavio.xinglinmedia.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 头部可下拉放大的 ScrollView：内容布局的第一个子视图是头部，滚到顶后继续下拉时头部变高，松手弹回。
 * 滚动时回调 OnScrollListener：头部范围内为 onHeaderScroll，其下为 onContentScroll。
 */
public class PullZoomView extends ScrollView {

    /**
     * The header grows by this fraction of the finger's movement.
     */
    private static final float SENSITIVE = 0.5f;

    private OnScrollListener onScrollListener;
    private View headerView;
    private int headerHeight;
    /**
     * The header's layout-param height, which may be MATCH_PARENT or WRAP_CONTENT, kept apart from
     * the pixel height so that the original params can be put back.
     */
    private int headerLpHeight;
    private float startY;
    private boolean zooming;

    public PullZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private View getHeaderView() {
        // Looked up lazily and cached, because the children do not exist yet when the constructor
        // runs.
        if (headerView == null && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            headerView = ((ViewGroup) getChildAt(0)).getChildAt(0);
        }
        return headerView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View header = getHeaderView();
        if (header != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Zooming only starts while the content is at its top; a drag anywhere else
                    // scrolls normally.
                    if (getScrollY() == 0) {
                        if (!zooming) {
                            zooming = true;
                            // These values are captured only on a drag's first move; later moves
                            // measure from this starting point.
                            startY = ev.getY();
                            headerHeight = header.getHeight();
                            headerLpHeight = header.getLayoutParams().height;
                        }
                        // A 120 px downward drag gives dy 60, so a 400 px header becomes 460 px.
                        int dy = (int) ((ev.getY() - startY) * SENSITIVE);
                        if (dy > 0) {
                            setHeaderHeight(headerHeight + dy);
                            // Consuming the event stops the ScrollView from scrolling while the
                            // header stretches; an upward or zero move falls through to normal
                            // scrolling.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (zooming) {
                        zooming = false;
                        restoreHeader();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        lp.height = height;
        headerView.setLayoutParams(lp);
    }

    private void restoreHeader() {
        // Animates over 200 ms from the stretched pixel height back to the height measured when
        // the drag began.
        ValueAnimator animator = ValueAnimator.ofInt(headerView.getHeight(), headerHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the animation the saved layout height is restored, so a WRAP_CONTENT or
                // MATCH_PARENT header regains its original sizing.
                setHeaderHeight(headerLpHeight);
            }
        });
        animator.start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScroll(l, t, oldl, oldt);
        View header = getHeaderView();
        // Offsets up to the header's height count as header scroll, e.g. t 150 with a 400 px
        // header; anything further counts as content scroll.
        if (header != null && t <= header.getHeight()) {
            onScrollListener.onHeaderScroll(t, header.getHeight());
        } else {
            onScrollListener.onContentScroll(l, t, oldl, oldt);
        }
    }

    /**
     * 滚动回调，按需覆写。
     */
    public static class OnScrollListener {
        public void onScroll(int l, int t, int oldl, int oldt) {
        }

        public void onHeaderScroll(int currentY, int maxY) {
        }

        public void onContentScroll(int l, int t, int oldl, int oldt) {
        }
    }
}

/* Stand-in for the leochuan RecyclerView layout managers (not served here): only what this app calls. */
package com.leochuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A horizontal pager of items. Scrolling moves an offset (px times the move speed); item i sits
 * at i * interval - offset, placed by the subclass. The current position is the item nearest to
 * offset 0. Infinite: the items repeat without end in both directions.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    protected float mInterval;
    private float mOffset;
    private float mMoveSpeed = 1f;
    private boolean mInfinite;
    private int mMaxVisibleItemCount = Integer.MAX_VALUE;
    private int mSelected;
    private OnPageChangeListener mOnPageChangeListener;

    /**
     * Places one measured, added child for its offset from the centre (0 = current item).
     */
    protected abstract void layoutItem(View child, float targetOffset);

    public void setMoveSpeed(float moveSpeed) {
        mMoveSpeed = moveSpeed;
    }

    public void setInfinite(boolean infinite) {
        mInfinite = infinite;
    }

    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
        mMaxVisibleItemCount = maxVisibleItemCount;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public int getCurrentPosition() {
        int count = getItemCount();
        return count == 0 ? 0 : ((Math.round(mOffset / mInterval) % count) + count) % count;
    }

    /**
     * Pixels to scroll so that the given item (the copy nearest the current one) is centred.
     */
    int getOffsetToPosition(int position) {
        float target = (Math.round(mOffset / mInterval) + position - getCurrentPosition()) * mInterval;
        return (int) ((target - mOffset) / mMoveSpeed);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * This stub always scrolls horizontally, while the library's manager also takes a vertical
     * orientation.
     */
    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        int visible = Math.min(mMaxVisibleItemCount, count);
        int current = Math.round(mOffset / mInterval);
        for (int i = current - (visible - 1) / 2; i <= current + visible / 2; i++) {
            if (!mInfinite && (i < 0 || i >= count)) {
                continue;
            }
            View child = recycler.getViewForPosition(((i % count) + count) % count);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutItem(child, i * mInterval - mOffset);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            return 0;
        }
        int consumed = dx;
        if (!mInfinite) {
            float offset = Math.max(0, Math.min(mOffset + dx * mMoveSpeed, (getItemCount() - 1) * mInterval));
            consumed = Math.round((offset - mOffset) / mMoveSpeed);
        }
        mOffset += consumed * mMoveSpeed;
        onLayoutChildren(recycler, state);
        return consumed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(getOffsetToPosition(position), 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (mOnPageChangeListener == null) {
            return;
        }
        mOnPageChangeListener.onPageScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mSelected != getCurrentPosition()) {
            mSelected = getCurrentPosition();
            mOnPageChangeListener.onPageSelected(mSelected);
        }
    }
}

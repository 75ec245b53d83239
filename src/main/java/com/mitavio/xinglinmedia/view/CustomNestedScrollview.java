/*
 * A NestedScrollView that hands each change of scroll position, with the new and old offsets, to
 * one optional listener once the base class has handled it.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 把滚动位置的变化交给监听者的 NestedScrollView（用于随滚动改变标题栏透明度）。
 */
public class CustomNestedScrollview extends NestedScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    public CustomNestedScrollview(Context context) {
        super(context);
    }

    public CustomNestedScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, the scroll is handled only by the base class.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public interface OnScrollChangedListener {
        /**
         * who is this view; x and y are the new scroll offsets, oldx and oldy the previous ones.
         */
        void onScrollChanged(NestedScrollView who, int x, int y, int oldx, int oldy);
    }
}

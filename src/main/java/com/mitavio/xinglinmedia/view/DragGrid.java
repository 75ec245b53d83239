/*
 * A GridView whose measure reports the full height of all its rows, so it does not scroll inside a
 * parent.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 已选项目的网格，与 OtherGridView 一样按内容撑满高度。
 */
public class DragGrid extends GridView {

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The AT_MOST hint is huge; shifting right by 2 keeps it within the bits MeasureSpec
        // leaves for the size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

/*
 * A GridView measured with a near-unbounded AT_MOST height, so it lays out every row at full
 * height.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不自己滚动、按内容撑满高度的 GridView，放在滚动容器里显示全部条目。
 */
public class OtherGridView extends GridView {

    public OtherGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the value clear of the top two bits, which MeasureSpec uses
        // for the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

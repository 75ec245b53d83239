/*
 * Adds nothing to WheelView; it only passes through both constructors, so it behaves identically.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 WheelView 相同的滚轮（dialog_department_data 里的滚轮同时被当作两者使用）。
 */
public class WheelView2 extends WheelView {

    public WheelView2(Context context) {
        super(context);
    }

    public WheelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

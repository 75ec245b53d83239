package com.example.core.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow made from a layout, shown over a parent view at a gravity.
 */
public class BasePopupWindow extends PopupWindow {

    private View mContentView;

    public BasePopupWindow(Context context, int layoutId, int width, int height) {
        // Inflated without a parent, so the layout root's own size params are dropped. width and
        // height set the size.
        super(LayoutInflater.from(context).inflate(layoutId, null), width, height);
        mContentView = getContentView();
        // A transparent background lets a focusable popup close on the back key and on outside
        // touches.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Returns the same view as getContentView().
     */
    public View getConentView() {
        return mContentView;
    }

    /**
     * Focusable, so the back key and touches outside reach it.
     */
    public void showPopupWindow(View parent, int gravity) {
        setFocusable(true);
        // Offsets of 0, 0 place it right at the gravity edge of parent's window.
        showAtLocation(parent, gravity, 0, 0);
    }

    /**
     * Shown as it is set, without taking the focus.
     */
    public void showPopupWindow2(View parent, int gravity) {
        // Focus stays as last set, false unless changed.
        showAtLocation(parent, gravity, 0, 0);
    }
}

/*
 * Inflates a layout into a PopupWindow of the given size with a fully transparent background, and
 * shows it at a gravity position in the parent's window.
 */
package com.example.livelibrary.weight.pop.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 由布局生成的 PopupWindow，显示在父 View 之上
 */
public class BasePopupWindow extends PopupWindow {

    private View mContentView;

    public BasePopupWindow(Context context, int layoutId, int width, int height) {
        // The layout is inflated without a parent, so the width and height passed here set the
        // window size.
        super(LayoutInflater.from(context).inflate(layoutId, null), width, height);
        mContentView = getContentView();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public View getConentView() {
        return mContentView;
    }

    /**
     * 按 gravity 显示在 parent 所在窗口的最上层
     */
    public void showPopupWindowTop(View parent, int gravity) {
        // Focus is set before showing because PopupWindow applies it on the next show; the window
        // then takes key input.
        setFocusable(true);
        showAtLocation(parent, gravity, 0, 0);
    }
}

/*
 * Shows a content view in a PopupWindow at the bottom of a given view's window and slides it in
 * and out vertically. The constructor stores the Activity, gets the content view from the subclass
 * through setView(), then builds the popup. Building it starts the slide-up animation just before
 * showAtLocation displays it. close() plays the reverse slide and dismisses the popup only when
 * that animation ends, then clears the reference. The painting-listener callbacks are empty so
 * that subclasses can override them.
 */
package com.example.livelibrary.weight.pop.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.livelibrary.weight.paintView.base.PaintBaseView;

/**
 * PopuptWindow的基类
 */

public abstract class PopBaseNormal implements PaintBaseView.OnPaintViewListener {
    protected Activity mContext;// 上下文
    private PopupWindow popupWindow;
    private View contentView;

    /**
     * setView() must run before init(), because the PopupWindow is built around contentView and
     * would otherwise get null.
     */
    public PopBaseNormal(View v, Activity context, @NonNull Object conten) {
        mContext = context;
        contentView = setView();
        init(v);
    }

    /**
     * 初始化
     */

    private void init(View v) {
        getPopupWindow();
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Called once from the constructor; the returned view becomes the popup's content and the
     * target of both slide animations.
     */
    public abstract View setView();

    /**
     * 初始化Window显示内容
     */
    protected void initPopuptWindow() {
        // Full width and content height, so together with Gravity.BOTTOM the popup sits along the
        // bottom edge.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    public void show(){
        // Starts the view one screen height below its place and moves it to 0 over 150 ms; on a
        // 1920-pixel-tall screen, translationY goes from 1920 to 0.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(contentView, "translationY", getScreenHeight(),0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1);
        animSet.setDuration(150);
        animSet.start();
    }

    public void close(){
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(contentView, "translationY", 0,getScreenHeight());
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1);
        animSet.setDuration(150);
        animSet.start();
        // Dismissal waits for the slide-down to finish, so the view stays visible while it moves
        // out.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                closePopupWindow();
            }
        });
    }

    /**
     * 关闭PopuptWindow
     */
    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the field means a later call to getPopupWindow() builds a new window.
            popupWindow = null;
        }
    }

    /**
     * 获取PopupWindow实例
     */
    private void getPopupWindow() {
        // Only reached from init() during construction, while the field is still null, so the else
        // branch builds the window.
        if (null != popupWindow) {

            popupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
    }

    @Override
    public void onCancelClickListener() {

    }

    @Override
    public void onVideoShareListener() {

    }

    @Override
    public void onUnVideoShareListener() {

    }

    @Override
    public void onPaintSelectListener(int position) {

    }

    public int getScreenHeight() {
        int h;
        if (mContext != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(outMetrics);
            h = outMetrics.heightPixels;
        } else {
            // Falls back to 600 pixels when no Activity was given, so both animations still have a
            // distance to travel.
            h = 600;
        }
        return h;
    }
}

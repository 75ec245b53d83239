/*
 * Draws one digit as an image inside a RelativeLayout and keeps the digit's value for the
 * countdown logic. Beside the main image it builds a hidden vertical pair of images.
 * setImageView2Resource fills that pair with the top and bottom halves of a digit bitmap, for a
 * flip effect. setCurrentNum stores the value as both the current and the old digit, and getNum
 * and getOldNum read them back.
 */
package com.mitavio.xinglinmedia.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Desc: 带翻转的TimeImageView
 */

public class TimeImageView extends RelativeLayout {

    //*****翻转*****
    private ImageView imageView;
    /**
     * imageView2 and imageView3 hold the top and bottom halves of a digit inside linearLayout.
     */
    private ImageView imageView2;
    private ImageView imageView3;
    private LinearLayout linearLayout;
    //*****翻转******
    private Context mContext;
    private int currentNum;                //当前数值
    /**
     * Written only by setCurrentNum, with the same value as currentNum, and reset to 0 by
     * getOldNum when it is above 9.
     */
    private int oldNum;
    public TimeImageView(Context context) {
        super(context, null);
        mContext = context;
        init();
    }

    public TimeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    private void init() {

        //*****翻转*****
        imageView = new ImageView(mContext);
        imageView.setPadding(0, 0, 0, 0);

        imageView2 = new ImageView(mContext);
        imageView2.setPadding(0, 0, 0, 0);

        imageView3 = new ImageView(mContext);
        imageView3.setPadding(0, 0, 0, 0);

        linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, 0, 0, 0);

        // The halves stack vertically, top over bottom. Because the container is GONE, it takes no
        // space and only imageView shows.
        linearLayout.addView(imageView2);
        linearLayout.addView(imageView3);
        linearLayout.setVisibility(GONE);
        setClickable(true);//设置可以点击
        setFocusable(true);//设置可以获取手机焦点
        setBackgroundResource(android.R.drawable.btn_default);//设置控件默认背景
        addView(imageView);
        addView(linearLayout);
        setBackgroundColor(Color.TRANSPARENT); //设置控件背景颜色
    }

    public void setImageResource(int resId) {
        setImageResource(resId, false);
    }

    public void setImageResource(int resId,boolean withAnimation) {

        // The main image changes at once, whatever the value of withAnimation.
        imageView.setImageResource(resId);

        // the flip animation is switched off
        if (0 != 0) {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            AnimatorSet rotAnimator = new AnimatorSet();

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView2, "rotationX", 0, 90);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(imageView3, "alpha", 1.0f, 0.0f);

            // A pivot at the bottom-right corner makes a rotation on the X axis fold the top half
            // around its lower edge.
            imageView2.setPivotX(imageView2.getWidth());
            imageView2.setPivotY(imageView2.getHeight());

            objectAnimator.setTarget(imageView2);
            objectAnimator2.setTarget(imageView3);

            rotAnimator.setDuration(1000L);
            rotAnimator.setInterpolator(new DecelerateInterpolator());

            rotAnimator.play(objectAnimator);
            rotAnimator.start();

            rotAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    imageView3.setAlpha(1.0f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

    }

    public void setImageView2Resource(int resId) {

        imageView2.setImageResource(resId);
        // The cast needs the resource to decode to a BitmapDrawable. For a 60×100 bitmap the top
        // half is rows 0–49 and the bottom half rows 50–99. For a height of 101 each half is 50
        // rows and the last row is left out.
        Bitmap bitmap = ((BitmapDrawable) imageView2.getDrawable()).getBitmap();
        Bitmap bitmapTop = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
        imageView2.setImageBitmap(bitmapTop);
        Bitmap bitmapBottom = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight() / 2);
        imageView3.setImageBitmap(bitmapBottom);

    }

    public void setCurrentNum(int num) {
        this.currentNum = num;
        this.oldNum = num;
    }

    public int getNum() {
        return currentNum;
    }
    public int getOldNum() {
        // A value above 9 is returned as 0, so it is never passed on as a digit index; negative
        // values pass through unchanged.
        if((oldNum>9)){
            oldNum=0;
        }
        return oldNum;
    }
}

/*
 * Counts down minutes and seconds for a given number of milliseconds inside a row holding a status
 * label and the count text. onStartAnimation replaces any running timer, slides the row in and
 * starts a one-second timer. About ten seconds into a count longer than ten seconds, the label
 * slides left out of sight. When eleven seconds remain, the timer ends its own run early and the
 * row slides out. The end of that slide-out is reported to the listener so a ten-second stage can
 * take over.
 */
package com.example.livelibrary.weight.countDown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.livelibrary.R;
import com.example.livelibrary.weight.countDown.base.CountDownBaseView;

public class CountDownMinuteView extends CountDownBaseView {

    private TextView tvCountDown; // 倒计时
    private TextView tvText; // 倒计时状态
    /**
     * Replaced by every onStartAnimation call; onFinish reads it to choose the slide-out start
     * offset.
     */
    private long countDownTime = 5 * 60 * 1000; // 重新制定时间  总时间
    private CountDownTimer countDownTimer;
    /**
     * Label width plus its left margin, measured in closeView; the row's offset after the label
     * has slid away is -textWidth.
     */
    private int textWidth;
    private LinearLayout linearView;
    private OnCountDownMinuteListener listener;
    /**
     * True once the label has slid away; close() reads it so its slide-out starts from where the
     * row already is.
     */
    private boolean isCloseText=false;

    public CountDownMinuteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tvCountDown = conentView.findViewById(R.id.tv_count_down);
        tvText = conentView.findViewById(R.id.tv_text);
        linearView = conentView.findViewById(R.id.linear_view);
    }

    public void setListener(OnCountDownMinuteListener listener) {
        this.listener = listener;
    }

    @Override
    public int itemLayoutId() {
        return R.layout.view_minutes_layout;
    }

    public void show(View view) {

        // The row starts one measured width to the left and ends at 0 over 500 ms; the end
        // callback is an empty hook here.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -view.getMeasuredWidth(), 0);
        animator.setDuration(500);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onStartAnimationFinish();
            }
        });
    }

    public void close(View view, int translationX) {
        // Moves from the given offset to the base view's negated width; its end callback notifies
        // the listener.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", translationX, -(width));
        animator.setDuration(500);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onEndAnimationFinish();
            }
        });
    }

    protected void onStartAnimationFinish() {


    }

    protected void onEndAnimationFinish() {
        if (listener != null) {
            listener.onCountDownMinuteFinishListener();
        }
    }

    public void onStartAnimation(long time) {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTime = time;
        // Seconds remaining at the moment the label should hide, ten seconds after the start:
        // 300000 ms gives 300 - 10 = 290.
        final long closeTime = (time /1000) - 10;
        countDownTimer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time floored to whole seconds; 289600 ms gives 289.
                long second = millisUntilFinished / 1000;
                tvCountDown.setText(updateMinuteTime(second));
                // Only counts longer than ten seconds hide the label, and only on the tick whose
                // floored seconds equal closeTime.
                if (countDownTime  > 10 * 1000 && second == closeTime) {
                    isCloseText = true;
                    Log.i("eee",millisUntilFinished+"");
                    closeView();
                }
                // The count stops with eleven seconds left by calling onFinish directly, which
                // cancels the timer and starts the slide-out.
                if (second == 11) {
                    if(countDownTimer!= null) countDownTimer.onFinish();
                }
            }

            @Override
            public void onFinish() {
                if(countDownTimer != null) countDownTimer.cancel();
                // Starting at -textWidth continues from the offset left by closeView, so the row
                // does not jump back before leaving.
                if (countDownTime  > 10 * 1000) {
                    close(linearView, -textWidth);
                } else {
                    close(linearView, 0);
                }

            }
        };
        show(linearView);
        countDownTimer.start();
    }


    private void closeView() {
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) tvText.getLayoutParams();
        // Read at run time because the label's width is only known after layout; a 120 px label
        // with an 8 px margin gives 128.
        textWidth = tvText.getWidth() + textParams.leftMargin;
        ObjectAnimator animator = ObjectAnimator.ofFloat(linearView, "translationX", 0, -textWidth);
        animator.setDuration(500);
        animator.start();
    }


    public void cancal() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    public void close(){

        if (isCloseText) {
            // This slide-out has no end listener, so closing by hand does not notify the listener.
            close2(linearView, -textWidth);
        } else {
            close2(linearView, 0);
        }
        isCloseText = false;
    }

    public void close2(View view, int translationX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", translationX, -(width));
        animator.setDuration(500);
        animator.start();
    }

    public interface OnCountDownMinuteListener{
        void onCountDownMinuteFinishListener();
    }
}

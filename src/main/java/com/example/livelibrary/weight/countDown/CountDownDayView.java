/*
 * Shows a day, hour, minute and second countdown to a closing time inside a row that slides in
 * from the left and slides out when the time runs out. initTime must run first: it computes the
 * remaining milliseconds, draws the first text and builds a timer without starting it.
 * onStartAnimation then makes the row visible and slides it in, and the timer starts only when
 * that slide ends. Each tick redraws the text. When the timer finishes, the row slides out and the
 * listener is told the countdown ended.
 */
package com.example.livelibrary.weight.countDown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.livelibrary.R;
import com.example.livelibrary.utils.TimeUtil;
import com.example.livelibrary.weight.countDown.base.CountDownBaseView;

/**
 * 天时分秒倒计时
 *
 */
public class CountDownDayView extends CountDownBaseView {

    /**
     * Built by initTime and started only from onStartAnimationFinish, so nothing ticks before the
     * row has finished sliding in.
     */
    private CountDownTimer countDownTimer;
    private TextView tvDayCountDown;
    private LinearLayout linearView;
    private long remainingTime; // 剩余时间
    private OnCountDownDayListener listener;

    public void setListener(OnCountDownDayListener listener) {
        this.listener = listener;
    }

    public CountDownDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tvDayCountDown = conentView.findViewById(R.id.tv_day_count_down);
        linearView = conentView.findViewById(R.id.linear_view);
        // INVISIBLE rather than GONE keeps the row in layout, so show() can read a real measured
        // width for its starting offset.
        linearView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int itemLayoutId() {
        return R.layout.view_day_layout;
    }

    public void show(View view) {
        // The row starts one full width to the left and moves to its resting place; a measured
        // width of 300 px animates translationX from -300 to 0 over 500 ms.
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
        // The end point is the negated width field from the base view, so the row moves left until
        // it is off the view.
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

    public void closeAnimation() {
        // close2 attaches no end listener, so this slide-out neither runs onEndAnimationFinish nor
        // notifies the listener.
        close2(linearView, 0);
    }

    public void close2(View view, int translationX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", translationX, -(width));
        animator.setDuration(500);
        animator.start();
    }


    protected void onStartAnimationFinish() {
        // At exactly zero a timer exists but is not started here, so no tick or end callback
        // follows for that case.
        if (remainingTime > 0 && countDownTimer != null) countDownTimer.start();
    }

    protected void onEndAnimationFinish() {

    }

    public void onStartAnimation() {
        // Cancelling first means a second call stops the running count; start() later restarts it
        // from the full remainingTime computed by the last initTime.
        if (countDownTimer != null) countDownTimer.cancel();
        if (linearView != null) {
            linearView.setVisibility(View.VISIBLE);
        }
        show(linearView);

    }

    public void initTime(String closingTime) {
        // 剩余时间
        remainingTime = TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), closingTime);
        tvDayCountDown.setText(getDayHourMinuteSecond(remainingTime));
        if (remainingTime >= 0) {
            countDownTimer = new CountDownTimer(remainingTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvDayCountDown.setText(getDayHourMinuteSecond(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    if (countDownTimer != null) countDownTimer.cancel();
                    close(linearView, 0);
                    // The slide-out runs first and the listener is called at once, without waiting
                    // for that animation to end.
                    if (listener != null) listener.onCountDownDayEndListener();
                }
            };
        }


    }

    public void cancal() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public interface OnCountDownDayListener {
        void onCountDownDayEndListener();
    }

}

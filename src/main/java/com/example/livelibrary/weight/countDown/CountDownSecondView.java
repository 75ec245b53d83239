/*
 * Shows a short countdown of whole seconds as a circular dial inside a row that slides in from the
 * left and back out. onStartAnimation passes the seconds to the dial and slides the row in. When
 * the slide-in ends, the dial starts counting. When the dial reports it has finished, the row
 * slides out. The end of that slide-out is passed on to this view's listener. close() slides the
 * row out without any callback.
 */
package com.example.livelibrary.weight.countDown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.livelibrary.R;
import com.example.livelibrary.weight.countDown.base.CountDownBaseView;

public class CountDownSecondView extends CountDownBaseView implements CountDownView.OnCountDownViewListener {

    private CountDownView countDownView;
    private RelativeLayout relView;
    private OnCountDownSecondListener listener ;

    public void setListener(OnCountDownSecondListener listener) {
        this.listener = listener;
    }

    public CountDownSecondView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        countDownView = conentView.findViewById(R.id.count_view);
        countDownView.setListener(this);
        relView = conentView.findViewById(R.id.rel_view);
    }

    @Override
    public int itemLayoutId() {
        return R.layout.view_second_layout;
    }

    public void show(View view) {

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

       // The dial starts only after the slide-in ends, so its first second is never spent hidden
       // off to the side.
       countDownView.startCountDown();

    }

    protected void onEndAnimationFinish() {
          // Reached only through close(View, int), that is after a dial finish; the plain close()
          // path never gets here.
          if(listener!= null) listener.onCountDownSecondFinishListener();
    }

    public void onStartAnimation(long time) {
        // The time is in seconds and is cast to int; the dial needs it set before startCountDown
        // runs.
        countDownView.setTime((int) time);
        show(relView);
    }

    public void cancal(){

        if(countDownView != null) countDownView.cancal();
    }

    @Override
    public void onCountDownFinishListener() {
        // Starting at 0 matches the resting offset set by show, so the slide-out starts from where
        // the row is.
        close(relView,0);
    }

    public interface OnCountDownSecondListener{
        void onCountDownSecondFinishListener();
    }

    public void close(){

        close2(relView,0);
    }

    public void close2(View view, int translationX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", translationX, -(width));
        animator.setDuration(500);
        animator.start();
    }
}

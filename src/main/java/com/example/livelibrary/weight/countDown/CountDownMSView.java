/*
 * Chains a minute countdown and a ten-second countdown into one display of the time left. start
 * picks the stage from the time left, and may first wait silently until five minutes remain. The
 * minute child reports when it has slid out and the second child then takes over with ten seconds.
 * When the second child reports it has finished, this view hides it, tells its own listener and
 * cancels every timer. close slides out whichever child is visible without ending the chain.
 */
package com.example.livelibrary.weight.countDown;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.livelibrary.R;
import com.example.livelibrary.weight.countDown.base.CountDownBaseView;

/**
 * 分秒
 */
public class CountDownMSView extends CountDownBaseView implements CountDownMinuteView.OnCountDownMinuteListener, CountDownSecondView.OnCountDownSecondListener {

    private CountDownMinuteView countDownMinuteView; // 分钟
    private CountDownSecondView countDownSecondView; // 秒钟
    /**
     * Total milliseconds passed to the last start call; negative values start nothing.
     */
    private long time;
    private CountDownTimer countDownTimer;
    private  OnCountDownMSListener listener;

    public void setListener(OnCountDownMSListener listener) {
        this.listener = listener;
    }

    public CountDownMSView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        countDownMinuteView = conentView.findViewById(R.id.count_down_minute);
        countDownMinuteView.setListener(this);
        countDownSecondView = conentView.findViewById(R.id.count_down_second);
        countDownSecondView.setListener(this);
        countDownMinuteView.setVisibility(View.INVISIBLE);
        countDownSecondView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int itemLayoutId() {
        return R.layout.count_down_ms_layout;
    }

    public void start(long times){
        this.time =times;
        if(time >= 0){
            // Over five minutes the timer covers only the time above five minutes: 7 minutes
            // (420000 ms) waits 120000 ms, then the minute view starts with 300000 ms.
            if(time > 5 * 60 * 1000){
              if(countDownTimer!= null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(time - 5 * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if(countDownTimer!= null) countDownTimer.cancel();
                        countDownMinuteView.setVisibility(View.VISIBLE);
                        countDownSecondView.setVisibility(View.INVISIBLE);
                        countDownMinuteView.onStartAnimation(5 * 60 * 1000);
                    }
                };
                countDownTimer.start();
            }else if(time <= 5 * 60 * 1000 && time >= 10 * 1000){
                countDownMinuteView.setVisibility(View.VISIBLE);
                countDownSecondView.setVisibility(View.INVISIBLE);
                countDownMinuteView.onStartAnimation(time);
            }else{
                // Under ten seconds the minute stage is skipped; 8000 ms becomes an 8-second
                // circle.
                countDownMinuteView.setVisibility(View.INVISIBLE);
                countDownSecondView.setVisibility(View.VISIBLE);
                // 秒钟视图以秒为单位
                countDownSecondView.onStartAnimation(time / 1000);
            }
        }
    }

    @Override
    public void onCountDownMinuteFinishListener() {
        // Called after the minute child's slide-out animation ends, so the second child appears
        // only once the minute row has left.
        countDownMinuteView.setVisibility(View.GONE);
        countDownSecondView.setVisibility(View.VISIBLE);
        // Always ten seconds, because the minute child ends its own count when eleven seconds
        // remain.
        countDownSecondView.onStartAnimation(10);
    }

    @Override
    public void onCountDownSecondFinishListener() {
        countDownSecondView.setVisibility(View.GONE);
        if(listener!=null) listener.onCountDownEndListener();
        // The listener runs before the timers are cancelled, so it sees the children in their
        // final state.
        cancalTimer();

    }

    public void cancalTimer(){

        if(countDownTimer != null) countDownTimer.cancel();
        if(countDownMinuteView!=null) countDownMinuteView.cancal();
        if(countDownSecondView!= null) countDownSecondView.cancal();
    }

    public interface OnCountDownMSListener{
        void onCountDownEndListener();
    }

    public  void close(){
        // Only a visible child is closed; these slide-outs fire no finish callback, so the chain
        // stops here.
        if(countDownMinuteView.getVisibility() == View.VISIBLE) {
            if(countDownMinuteView!= null) countDownMinuteView.close();
        }
        if(countDownSecondView.getVisibility() == View.VISIBLE) countDownSecondView.close();
    }

}

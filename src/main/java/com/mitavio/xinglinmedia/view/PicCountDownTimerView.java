/*
 * Shows an hours:minutes:seconds countdown as six digit images, one TimeImageView per digit.
 * setTime splits each value into tens and units and gives each TimeImageView both the image and
 * the stored digit. start runs a one-second Timer whose task only posts a message, so countDown
 * runs on the handler's thread. Each tick decrements the seconds unit and borrows leftwards one
 * digit at a time. When every digit borrows on the same tick, the listener's timeEnd runs and the
 * timer stops.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Time View
 */

public class PicCountDownTimerView extends LinearLayout {

    @BindView(R.id.iv_hours1)
    TimeImageView ivHours1;
    @BindView(R.id.iv_hours2)
    TimeImageView ivHours2;
    @BindView(R.id.iv_fen1)
    TimeImageView ivFen1;
    @BindView(R.id.iv_fen2)
    TimeImageView ivFen2;
    @BindView(R.id.iv_miao1)
    TimeImageView ivMiao1;
    @BindView(R.id.iv_miao2)
    TimeImageView ivMiao2;

    private Timer timer;
    private int miao2;
    private int miao1;
    private int fen2;
    private int fen1;
    private int hour2;
    private int hour1;
    private OnTimeCountDownListener mOnTimeCountDownListener;
    /**
     * The no-argument Handler uses the Looper of the thread that creates the view, so ticks from
     * the Timer's background thread change the images on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    public PicCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_countdowntimer, this);
        ButterKnife.bind(this);
    }

    /**
     * 定时器开始计时
     */
    public void start() {
        // The null check stops repeated start calls from scheduling a second timer; delay 0 makes
        // the first decrement happen at once.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field lets a later start build a new Timer, because a cancelled Timer
            // cannot be scheduled again.
            timer = null;
        }
    }

    public void setTime(int hours, int fen, int miao) {
        // Minutes and seconds must be 0–59 and hours non-negative, or a RuntimeException is
        // thrown. Example: setTime(12, 5, 47) gives the digits 1,2 / 0,5 / 4,7.
        if (fen < 60 && miao < 60 && hours >= 0 && fen >= 0 && miao >= 0) {
            hour1 = hours / 10;
            hour2 = hours - hour1 * 10;
            fen1 = fen / 10;
            fen2 = fen - fen1 * 10;
            miao1 = miao / 10;
            miao2 = miao - miao1 * 10;

            ivHours1.setImageResource(getResImage(hour1));
            ivHours2.setImageResource(getResImage(hour2));
            ivFen1.setImageResource(getResImage(fen1));
            ivFen2.setImageResource(getResImage(fen2));
            ivMiao1.setImageResource(getResImage(miao1));
            ivMiao2.setImageResource(getResImage(miao2));

            // countDown later decrements these stored digits, so they must match the images set
            // just above.
            ivHours1.setCurrentNum(hour1);
            ivHours2.setCurrentNum(hour2);
            ivFen1.setCurrentNum(fen1);
            ivFen2.setCurrentNum(fen2);
            ivMiao1.setCurrentNum(miao1);
            ivMiao2.setCurrentNum(miao2);
        } else {
            throw new RuntimeException("Time format is error,please check out your code");
        }
    }


    public int getResImage(int num) {
        // Any value outside 0–9 matches no case and returns 0 instead of a drawable id.
        int resImage = 0;
        switch (num) {
            case 0:
                resImage = R.mipmap.image_zhibo__time0;
                break;
            case 1:
                resImage = R.mipmap.image_zhibo__time1;
                break;
            case 2:
                resImage = R.mipmap.image_zhibo__time2;
                break;
            case 3:
                resImage = R.mipmap.image_zhibo__time3;
                break;
            case 4:
                resImage = R.mipmap.image_zhibo__time4;
                break;
            case 5:
                resImage = R.mipmap.image_zhibo__time5;
                break;
            case 6:
                resImage = R.mipmap.image_zhibo__time6;
                break;
            case 7:
                resImage = R.mipmap.image_zhibo__time7;
                break;
            case 8:
                resImage = R.mipmap.image_zhibo__time8;
                break;
            case 9:
                resImage = R.mipmap.image_zhibo__time9;
                break;
        }

        return resImage;
    }


    private void countDown() {

        // && short-circuits, so a digit is decremented only when the digit to its right has just
        // wrapped below zero. From 00:00:01, one tick shows 00:00:00 with no call. The next tick
        // wraps all six digits to 59:59:59 and only then reaches timeEnd.
        if (isCarry4UnitIv(ivMiao2) && isCarry4DecadeIv(ivMiao1) && isCarry4UnitIv(ivFen2) && isCarry4DecadeIv(ivFen1) && isCarry4UnitIv(ivHours2) && isCarry4DecadeIv(ivHours1)) {
            // A listener must be registered before the count runs out, since it is called here
            // without a check.
            mOnTimeCountDownListener.timeEnd();
            stop();
        }
    }


    /*
    判断十位时间是否要进行减一进位操作
     */
    private boolean isCarry4DecadeIv(TimeImageView tiv) {
        boolean isCarry = false;
        // Draws the previous digit into the split halves, then decrements. Tens digits run 0–5, so
        // going below 0 wraps to 5 and returns true, which decrements the digit to the left. For
        // example, 3 becomes 2 and returns false.
        int currentNum = tiv.getNum();
        int oldNum = tiv.getOldNum();
        tiv.setImageView2Resource(getResImage(oldNum));
        currentNum--;
        if (currentNum < 0) {
            currentNum = 5;
            tiv.setCurrentNum(currentNum);
            tiv.setImageResource(getResImage(currentNum),true);
            tiv.setImageView2Resource(getResImage(tiv.getOldNum()));
            isCarry = true;
        } else {
            tiv.setCurrentNum(currentNum);
            tiv.setImageResource(getResImage(currentNum),true);
        }

        return isCarry;
    }

       /*
    判断个位时间是否要进行减一进位操作
     */

    private boolean isCarry4UnitIv(TimeImageView mtiv) {
        boolean isCarry = false;
        // Units digits run 0–9. Below 0 wraps to 9 and returns true so that the tens digit is
        // decremented. Any other value just goes down by one and returns false, which ends the
        // chain.
        int currentNum = mtiv.getNum();
        int oldNum = mtiv.getOldNum();
        LogUtil.y(currentNum+"#######个位#######"+oldNum);
        mtiv.setImageView2Resource(getResImage(oldNum));
        currentNum--;
        if (currentNum < 0) {
            currentNum = 9;
            mtiv.setCurrentNum(currentNum);
            mtiv.setImageResource(getResImage(currentNum),true);
            mtiv.setImageView2Resource(getResImage(oldNum));
            isCarry = true;
        } else {
            mtiv.setCurrentNum(currentNum);
            mtiv.setImageResource(getResImage(currentNum),true);
        }
        return isCarry;
    }


    public void setOnTimeCountDownListener(OnTimeCountDownListener onTimeCountDownListener) {
        mOnTimeCountDownListener = onTimeCountDownListener;
    }

    public interface OnTimeCountDownListener {

        void timeEnd();
    }
}

/*
 * TextView button that start() disables for 60 seconds. Each tick it shows the seconds left, and
 * at the end it restores the text it had before start and re-enables itself.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取短信验证码按钮：start() 后 60 秒内不可点并显示剩余秒数，结束后恢复原文字。
 */
public class TimerTextView extends TextView {

    private static final int SECONDS = 60;

    private CharSequence normalText;
    private CountDownTimer timer;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (timer != null) {
            // Calls made while a countdown runs are ignored; timer returns to null only in
            // onFinish.
            return;
        }
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up, so 59 001 ms shows 60 and the first tick
                // reads 60 rather than 59.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(normalText);
                setEnabled(true);
            }
        };
        timer.start();
    }
}

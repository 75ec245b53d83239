/*
 * Base for countdown widgets: the constructor inflates the subclass's item layout into this
 * LinearLayout, onSizeChanged keeps the current width, and two helpers turn a duration into
 * zero-padded text.
 */
package com.example.livelibrary.weight.countDown.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public abstract class CountDownBaseView extends LinearLayout {

    /**
     * Root of the inflated item layout. It is inflated with no parent, so layout params declared
     * on its XML root are not applied when it is added here.
     */
    protected View conentView;
    /**
     * Latest width in pixels from onSizeChanged; 0 until the first layout pass.
     */
    protected int width;

    public abstract int itemLayoutId();

    public CountDownBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // itemLayoutId() runs here, inside the superclass constructor, so a subclass must return
        // its id without relying on its own instance fields.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(itemLayoutId(), null);
        this.addView(conentView);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
    }

    /**
     * 秒数转成00:00格式，不足一小时时省略小时，否则为00:00:00格式
     * @param mSecond 秒数
     * @return 返回格式化的string
     */
    protected String updateMinuteTime(long mSecond) {
        String hs, ms, ss;
        // 3725 splits into 1, 2 and 5 and returns "01:02:05"; 125 gives hour "00", so the hour is
        // dropped and it returns "02:05". Only values under 10 get a leading zero.
        long h = mSecond / 3600;
        long m = (mSecond % 3600) / 60;
        long s = (mSecond % 3600) % 60;
        if (h < 10) {
            hs = "0" + h;
        } else {
            hs = h + "";
        }
        if (m < 10) {
            ms = "0" + m;
        } else {
            ms = m + "";
        }

        if (s < 10) {
            ss = "0" + s;
        } else {
            ss = s + "";
        }

        String formatTime;
        if (hs.equals("00")) {
            formatTime = ms + ":" + ss;
        } else {
            formatTime = hs + ":" + ms + ":" + ss;
        }

        return formatTime;
    }

    /**
     * 毫秒转天时分秒
     *
     * @param ms 毫秒
     * @return 返回01天00:00:00格式string
     */
    protected static String getDayHourMinuteSecond(long ms) {
        // Unit sizes in milliseconds; a day is 86,400,000, which still fits in an int.
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // Each unit is taken from what the larger units leave, so 90,061,000 ms gives 1 day, 1
        // hour, 1 minute and 1 second, "01天01:01:01"; leftover milliseconds are dropped.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒

        return strDay + "天" + strHour + ":" + strMinute + ":" + strSecond;
    }

}

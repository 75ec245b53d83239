/*
 * Drives a day/hour/minute/second countdown whose digits live in eight TextViews, one for each
 * tens and units place, supplied by the caller. setTime or addTime splits a duration into digits
 * and writes them to the views. After that the views themselves hold the running state, because
 * each tick parses and rewrites their text. start schedules a Timer that posts to a Handler once
 * per second, and the Handler calls countDown, which decrements the seconds units digit and
 * borrows leftward through the other digits. All eight setters must run before setTime, addTime or
 * start.
 */
package com.mitavio.xinglinmedia.util.count;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimerManager {

    private Context context;
    private TextView tv_day_decade;
    private TextView tv_day_unit;
    private TextView tv_hour_decade;
    private TextView tv_hour_unit;
    private TextView tv_min_decade;
    private TextView tv_min_unit;
    private TextView tv_sec_decade;
    private TextView tv_sec_unit;
    //定义初始化时的计时数
    private long day_decade, day_unit, hour_decade, hour_unit, min_decade, min_unit, sec_decade, sec_unit;
    /**
     * Non-null only while ticking; start and stop use it as the running flag.
     */
    private Timer timer;
    /**
     * 接口回调
     */
    private OnCountDwonListener onCountDwonListener;

    public CountDownTimerManager(Context context) {
        this.context = context;
    }

    /**
     * Does nothing if a Timer is already running. The first tick fires with no delay, so the
     * display drops one second as soon as start is called, then once every 1000 ms. The TimerTask
     * runs on the Timer's own thread and only posts a message, so countDown and every TextView
     * write happen on the Handler's thread.
     */
    public void start() {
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

    /**
     * Notifies the listener on every call, even when no Timer is running. The field is nulled
     * after cancel because a cancelled java.util.Timer cannot take new tasks, so start must build
     * a fresh one.
     */
    public void stop() {
        if (onCountDwonListener != null) {
            onCountDwonListener.ontTimeDown();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Adds 10 seconds to time and normalises the total into days, hours, minutes and seconds for
     * setTime. For example, time 3590 gives 3600 seconds, which becomes 60 minutes 0 seconds, then
     * 1 hour 0 minutes, so setTime(0, 1, 0, 0). A total of 365 days or more, or a negative total,
     * makes setTime throw; the catch below prints that and leaves the display unchanged.
     */
    public void addTime(long time) {
        try {
            long secTemp = time;
            String nowTimeStr = time + 10 + "秒";
            secTemp += 10;
            long dayTemp = 0;
            long hourTemp = 0;
            long minTemp = 0;
            if (secTemp >= 60) {
                minTemp = secTemp / 60;
                secTemp = secTemp % 60;
                nowTimeStr = minTemp + "分" + secTemp + "秒";
                if (minTemp >= 60) {
                    hourTemp = minTemp / 60;
                    minTemp = minTemp % 60;
                    nowTimeStr = hourTemp + "小时" + minTemp + "分" + secTemp + "秒";
                    if (hourTemp >= 24) {
                        dayTemp = hourTemp / 24;
                        hourTemp = hourTemp % 24;
                        nowTimeStr = dayTemp + "天" + hourTemp + "小时" + minTemp + "分" + secTemp + "秒";
                    }
                }
            }
            setTime(dayTemp, hourTemp, minTemp, secTemp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rejects any value out of range (days 0 to 364, hours 0 to 23, minutes and seconds 0 to 59).
     * It then splits each value into tens and units by integer division, so 23 hours becomes
     * hour_decade 2 and hour_unit 3, and writes all eight digits to the views. Day tens can reach
     * 36, so that view may show two characters.
     */
    public void setTime(long day_unit, long hour_unit, long min_unit, long sec_unit) {
        if (day_unit >= 365 || hour_unit >= 24 || min_unit >= 60 || sec_unit >= 60 || day_unit < 0 || hour_unit < 0 || min_unit < 0 || sec_unit < 0) {
            throw new RuntimeException("Time format is error,please check out your code");
        }
        this.day_decade = day_unit / 10;
        this.day_unit = day_unit - this.day_decade * 10;
        this.hour_decade = hour_unit / 10;
        this.hour_unit = hour_unit - hour_decade * 10;
        this.min_decade = min_unit / 10;
        this.min_unit = min_unit - min_decade * 10;
        this.sec_decade = sec_unit / 10;
        this.sec_unit = sec_unit - sec_decade * 10;
        timeClean();
    }

    /********
     * 数据还原
     ************/
    private void timeClean() {
        // Throws NullPointerException if any TextView setter has not been called yet.
        tv_day_decade.setText(day_decade + "");
        tv_day_unit.setText(day_unit + "");
        tv_hour_decade.setText(hour_decade + "");
        tv_hour_unit.setText(hour_unit + "");
        tv_min_decade.setText(min_decade + "");
        tv_min_unit.setText(min_unit + "");
        tv_sec_decade.setText(sec_decade + "");
        tv_sec_unit.setText(sec_unit + "");
    }

    /********
     * 计时逻辑
     **************/
    public Boolean countDown() {
        // Returns false on every path.
        Boolean b = false;
        // Each helper decrements its digit and returns true only when it wrapped, so the next
        // digit to the left moves only on a borrow. For example, at 01:00 the seconds units wraps
        // to 9 and borrows, the seconds tens wraps to 5 and borrows, and the minute units goes
        // from 1 to 0 without borrowing, leaving 00:59.
        if (isCarry4Unit(tv_sec_unit)) {
            if (isCarry4Decade(tv_sec_decade)) {
                if (isCarry4Unit(tv_min_unit)) {
                    if (isCarry4Decade(tv_min_decade)) {
                        // Hour units wrap to 3 when the hour tens is 0, so a borrow from the hours
                        // makes 23 rather than 29; otherwise they wrap to 9.
                        if (isHour4Unit(tv_hour_unit)) {
                            // The hour tens digit uses the day-tens helper, which wraps it to 2,
                            // pairing with the units wrap to 3 to make 23.
                            if (isDay4Decade(tv_hour_decade)) {
                                if (isDay4Unit(tv_day_unit)) {
                                    // Reached only when every digit, day tens included, has
                                    // wrapped, which means the display was all zeros before this
                                    // tick; the wrapped values the helpers just wrote are
                                    // overwritten with zeros here.
                                    if (isDay4Decade(tv_day_decade)) {
                                        //到这里表示倒计时结束，全部归零
                                        tv_day_decade.setText("0");
                                        tv_day_unit.setText("0");
                                        tv_hour_decade.setText("0");
                                        tv_hour_unit.setText("0");
                                        tv_min_decade.setText("0");
                                        tv_min_unit.setText("0");
                                        tv_sec_decade.setText("0");
                                        tv_sec_unit.setText("0");
                                        stop();
                                        return b;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return b;
    }

    /********
     * 进位和借位逻辑
     *******************/
    private boolean isCarry4Decade(TextView tv) {
        // Integer.valueOf throws NumberFormatException if the view holds anything but a plain
        // integer.
        int time = Integer.valueOf(tv.getText().toString());
        boolean b = false;
        time -= 1;
        if (time < 0) {
            // Tens of seconds or minutes wrap from 0 to 5, so 00 borrows to 59.
            time = 5;
            tv.setText(time + "");
            b = true;
        } else {
            tv.setText(time + "");
        }
        return b;
    }

    private boolean isCarry4Unit(TextView tv) {
        int time = Integer.valueOf(tv.getText().toString());
        boolean b = false;
        time -= 1;
        if (time < 0) {
            time = 9;
            tv.setText(time + "");
            b = true;
        } else {
            tv.setText(time + "");
        }
        return b;
    }

    /**
     * Hour units digit: wraps to 3 so that 00 hours borrows to 23, and to 9 for 10 or 20 hours.
     */
    private boolean isHour4Unit(TextView tv) {
        int time = Integer.valueOf(tv.getText().toString());
        boolean b = false;
        time -= 1;
        if (time < 0) {
            // Reads the hour tens before countDown decrements it, so the choice follows the time
            // being left. For example, 10 hours gives units 9, then the tens drops to 0, showing
            // 09.
            time = "0".equals(tv_hour_decade.getText().toString()) ? 3 : 9;
            tv.setText(time + "");
            b = true;
        } else {
            tv.setText(time + "");
        }
        return b;
    }


    /**
     * Day units wrap from 0 to 9, as in isCarry4Unit.
     */
    private boolean isDay4Unit(TextView tv) {
        int time = Integer.valueOf(tv.getText().toString());
        boolean b = false;
        time -= 1;
        if (time < 0) {
            time = 9;
            tv.setText(time + "");
            b = true;
        } else {
            tv.setText(time + "");
        }
        return b;
    }

    private boolean isDay4Decade(TextView tv) {
        int time = Integer.valueOf(tv.getText().toString());
        boolean b = false;
        time -= 1;
        if (time < 0) {
            // Hour and day tens wrap from 0 to 2. For the day tens this only happens on the final
            // tick, after which countDown zeroes everything.
            time = 2;
            tv.setText(time + "");
            b = true;
        } else {
            tv.setText(time + "");
        }
        return b;
    }


    /**
     * Handler() binds to the Looper of the thread constructing this manager and throws if that
     * thread has none; countDown runs on that thread, which must own the TextViews.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    public void setOnCountDwonListener(OnCountDwonListener onCountDwonListener) {
        this.onCountDwonListener = onCountDwonListener;
    }

    public TextView getTv_day_decade() {
        return tv_day_decade;
    }

    public void setTv_day_decade(TextView tv_day_decade) {
        this.tv_day_decade = tv_day_decade;
    }

    public TextView getTv_day_unit() {
        return tv_day_unit;
    }

    public void setTv_day_unit(TextView tv_day_unit) {
        this.tv_day_unit = tv_day_unit;
    }

    public TextView getTv_hour_decade() {
        return tv_hour_decade;
    }

    public void setTv_hour_decade(TextView tv_hour_decade) {
        this.tv_hour_decade = tv_hour_decade;
    }

    public TextView getTv_hour_unit() {
        return tv_hour_unit;
    }

    public void setTv_hour_unit(TextView tv_hour_unit) {
        this.tv_hour_unit = tv_hour_unit;
    }

    public TextView getTv_min_decade() {
        return tv_min_decade;
    }

    public void setTv_min_decade(TextView tv_min_decade) {
        this.tv_min_decade = tv_min_decade;
    }

    public TextView getTv_min_unit() {
        return tv_min_unit;
    }

    public void setTv_min_unit(TextView tv_min_unit) {
        this.tv_min_unit = tv_min_unit;
    }

    public TextView getTv_sec_decade() {
        return tv_sec_decade;
    }

    public void setTv_sec_decade(TextView tv_sec_decade) {
        this.tv_sec_decade = tv_sec_decade;
    }

    public TextView getTv_sec_unit() {
        return tv_sec_unit;
    }

    public void setTv_sec_unit(TextView tv_sec_unit) {
        this.tv_sec_unit = tv_sec_unit;
    }

    /**
     * Implemented by callers that need to know when stop runs, whether the countdown reached zero
     * or stop was called directly.
     */
    public interface OnCountDwonListener {

        public void ontTimeDown();
    }

}

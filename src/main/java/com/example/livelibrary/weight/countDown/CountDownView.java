/*
 * Draws a fixed-size countdown dial: a white disc, a smaller orange disc over it, a black pie
 * slice that grows clockwise from the top and a two-digit number in the middle. setTime stores the
 * duration in seconds and clears the dial. startCountDown then runs a one-second timer that grows
 * the slice by one step per tick and redraws. At the end it draws a full circle with "00" and
 * notifies the listener. The draw pass resets the fraction after a full circle has been shown.
 */
package com.example.livelibrary.weight.countDown;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.livelibrary.R;

public class CountDownView extends View {

    private Paint whitePaint,blackPaint,orangePaint;
    private RectF mRectf;
    /**
     * Fraction of the circle swept, from 0 to 1; it sets both the slice angle and the number
     * drawn.
     */
    private float animatorValue; // 百分比
    private Resources resources;
    private Paint textPaint;
    private int largeRadius = 66; //最大圆半径
    private int padding = 6; //padding
    /**
     * The orange disc is 6 px smaller in radius than the white one (60 against 66), leaving a
     * white ring around it.
     */
    private int smallRadius = largeRadius - padding;
    private CountDownTimer countDownTimer;
    private int mDurationTime = 0; // 倒计时
    private OnCountDownViewListener listener;

    public void setListener(OnCountDownViewListener listener){
        this.listener = listener;
    }

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context,@Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CountDownView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resources = context.getResources();
        initPaint();

    }

    private void initPaint(){
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setAntiAlias(true);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setAntiAlias(true);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(Color.BLACK);

        orangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        orangePaint.setAntiAlias(true);
        orangePaint.setStyle(Paint.Style.FILL);
        orangePaint.setColor(resources.getColor(R.color.color_ff6000));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(60);
        textPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWhiteBg(canvas);
        drawOrangeBg(canvas);
        drawCoutDown(canvas);
        drawCoutDownText(canvas);
    }

    private void drawWhiteBg(Canvas canvas){

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, largeRadius, whitePaint);

    }

    private void drawOrangeBg(Canvas canvas){

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, smallRadius, orangePaint);
    }

    private void drawCoutDown(Canvas canvas){

        // The sweep starts at -90 degrees, straight up, and runs clockwise: 0.25 sweeps 90 degrees
        // to the right edge.
        canvas.drawArc(mRectf, -90, 360 * animatorValue, true, blackPaint);
    }

    private void drawCoutDownText(Canvas canvas){

        // The number is worked out on a ten-step scale: 0.3 gives 10 - 3 = 7, drawn as "07", which
        // equals the seconds left when the duration is 10.
        int time = 10 - (int) (animatorValue * 10);
        String text = String.valueOf(time);
        if(text.length() == 1){
            text = "0"+text;
        }

        // ascent is negative and descent positive, so subtracting half their sum from the vertical
        // center puts the middle of the glyphs on the center.
        canvas.drawText(text, getWidth() / 2, getHeight() / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        // A full sweep and "00" are drawn once, then reset, so the next draw starts empty.
        if (animatorValue == 1) {
            animatorValue = 0;
        }
    }

    public void setTime(int time) {
        mDurationTime = time;
        animatorValue = 0;
        invalidate();
    }

    public void startCountDown(){
        // Needs a positive mDurationTime from setTime first: 10 seconds gives a 10000 ms timer
        // with a tick each second.
        countDownTimer = new CountDownTimer(mDurationTime * 1000 , 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                 // Each tick adds one share of the circle; with 10 seconds each tick adds 0.1.
                 animatorValue += 1.0 / mDurationTime ;
                 invalidate();
            }

            @Override
            public void onFinish() {
                if(countDownTimer != null) countDownTimer.cancel();
                // Forcing 1 draws a full slice and "00" whatever value the ticks reached.
                animatorValue = 1;
                invalidate();
               if(listener !=null) listener.onCountDownFinishListener();
            }
        };
        countDownTimer.start();
    }

    public void cancal(){
        if(countDownTimer!= null) countDownTimer.cancel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is always 132 by 132 px, twice the outer radius, whatever the parent asks for.
        setMeasuredDimension(largeRadius * 2, largeRadius * 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds of the orange disc, so the black slice covers it exactly and leaves the white
        // ring showing.
        mRectf = new RectF(getWidth() / 2 - smallRadius, getHeight() / 2 - smallRadius, getWidth() / 2 + smallRadius, getHeight() / 2 + smallRadius);
    }

    public interface OnCountDownViewListener{
        void onCountDownFinishListener();
    }
}

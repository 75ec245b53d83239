/*
 * Draws a colour swatch as a filled circle centred in a fixed 116 by 116 pixel box, and enlarges
 * the circle and adds a border ring while it is selected.
 */
package com.example.livelibrary.weight.paintView.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.livelibrary.R;

public class RoundView extends View{
    private Paint circlePaint;
    private Paint borderPaint;
    /**
     * Current fill radius in pixels; it is always smallRadius or bigRadius, switched by
     * setNoSelect and setSelect.
     */
    private int radius;
    private int smallRadius = 50;
    private int bigRadius   = 55;
    private Resources resources;
    private int borderPadding = 2;          //边框距离圆的距离
    private boolean isSelect = false;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resources = context.getResources();
        init();
    }

    private void init() {
        radius = smallRadius;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setAntiAlias(true);                     //抗锯齿
        circlePaint.setStyle(Paint.Style.FILL);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setAntiAlias(true);                     //抗锯齿
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderPadding);
        borderPaint.setColor(resources.getColor(R.color.border_color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        if (isSelect) {
            drawBorder(canvas);
        }
    }

    private void drawBorder(Canvas canvas) {
        // The ring is centred at radius + borderPadding. When selected it sits at 57 px, and its 2
        // px stroke reaches out to 58 px.
        canvas.drawCircle(getWidth()/2, getHeight()/2, radius+borderPadding, borderPaint);
    }

    /**
     * 画圆
     */
    private void drawCircle(Canvas canvas) {
        canvas.drawCircle(getWidth()/2, getHeight()/2, radius, circlePaint);
    }

    /**
     * 设置颜色
     */
    public void setColor(int color) {
        // Expects a colour resource id, not an ARGB value; the id is resolved through Resources
        // before it is set.
        circlePaint.setColor(resources.getColor(color));
        invalidate();
    }

    /**
     * 设置选择
     */
    public void setSelect() {
        // isSelect and radius always change together, and invalidate triggers the redraw.
        isSelect = true;
        radius = bigRadius;
        invalidate();
    }

    /**
     * 设置不选择
     */
    public void setNoSelect() {
        isSelect = false;
        radius = smallRadius;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs: (55 + 2 + 1) * 2 = 116 px each way. That is exactly
        // twice the 58 px outer edge of the selected ring, so the largest state always fits.
        setMeasuredDimension( (bigRadius+borderPadding+1)*2,  (bigRadius+borderPadding+1)*2);
    }
}

/*
 * Draws a filled triangle, pointing up, under a row of equal-width tabs, one tab per ViewPager
 * page. setViewPager reads the page count and registers this view as a page listener.
 * onPageScrolled stores a fractional position (page plus offset), and onDraw turns it into the
 * triangle's centre, so it slides smoothly between tab centres.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签下方的小三角：按 ViewPager 的页数等分宽度，三角随翻页滑到当前页对应的位置。
 */
public class TriangleIndicator extends View implements ViewPager.OnPageChangeListener {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    /**
     * Kept at least 1 so onDraw never divides by zero.
     */
    private int count = 1;
    /**
     * Fractional page index; 1.5 is halfway between pages 1 and 2.
     */
    private float position;

    public TriangleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF6000);
    }

    public void setViewPager(ViewPager viewPager, int pos) {
        // The page count is read once here, so a later change in the adapter's size needs another
        // call.
        count = Math.max(1, viewPager.getAdapter().getCount());
        position = pos;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float tabWidth = getWidth() / (float) count;
        // Example: width 300 px with 3 pages gives a tab width of 100 px; position 1 puts the
        // centre at 150 px.
        float centerX = tabWidth * (position + 0.5f);
        // Half the base equals the view height, so the triangle is twice as wide as it is tall.
        float half = getHeight();
        path.reset();
        path.moveTo(centerX - half, getHeight());
        path.lineTo(centerX + half, getHeight());
        path.lineTo(centerX, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position + positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

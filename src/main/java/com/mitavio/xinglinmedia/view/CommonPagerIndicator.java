/*
 * Draws a drawable as the tab indicator under the current title of a navigator. The navigator
 * supplies title geometry through onPositionDataProvide and page movement through onPageScrolled
 * and onPageSelected; each call stores its values and invalidates. onDraw then interpolates
 * between the current and the next title's edges by the scroll offset and places the drawable at
 * the bottom of the view.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 用一张图作导航指示器，画在当前标题底部并随翻页滑动。
 * 宽度：构造时给了宽度（dp）则按该宽度居中（高按图的比例）；否则 mode 1 与标题文字同宽、其他与整个标题同宽，高 3dp。
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    private Drawable indicatorDrawable;
    private int mode;
    /**
     * Width in pixels; it stays zero with the one-argument constructor, and onDraw then sizes the
     * indicator by the title instead.
     */
    private float drawableWidth;
    private List<PositionData> positionDataList;
    private int position;
    private float positionOffset;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    public CommonPagerIndicator(Context context, int drawableWidthDp) {
        super(context);
        drawableWidth = drawableWidthDp * context.getResources().getDisplayMetrics().density;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A selected page is drawn as a scroll with zero offset, so the indicator snaps onto that
        // title.
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a drawable and position data exist, or while the page index has
        // no matching title.
        if (indicatorDrawable == null || positionDataList == null || position >= positionDataList.size()) {
            return;
        }
        PositionData current = positionDataList.get(position);
        // Clamped so that the last title interpolates toward itself and the list is never read
        // past its end.
        PositionData next = positionDataList.get(Math.min(position + 1, positionDataList.size() - 1));
        float left = mode == 1 ? current.mContentLeft : current.mLeft;
        float right = mode == 1 ? current.mContentRight : current.mRight;
        // Linear interpolation: with left 100, next left 300 and offset 0.25, left becomes 150.
        left += ((mode == 1 ? next.mContentLeft : next.mLeft) - left) * positionOffset;
        right += ((mode == 1 ? next.mContentRight : next.mRight) - right) * positionOffset;
        float height = 3 * getResources().getDisplayMetrics().density;
        if (drawableWidth > 0) {
            float center = (left + right) / 2;
            left = center - drawableWidth / 2;
            right = center + drawableWidth / 2;
            // Keeps the image's aspect ratio: 20 dp at density 2 gives 40 px, and a 60x15 image
            // then gets a height of 10 px.
            height = drawableWidth * indicatorDrawable.getIntrinsicHeight() / indicatorDrawable.getIntrinsicWidth();
        }
        // The bottom edge sits at the view's bottom, so a larger height extends the indicator
        // upward.
        indicatorDrawable.setBounds((int) left, (int) (getHeight() - height), (int) right, getHeight());
        indicatorDrawable.draw(canvas);
    }
}

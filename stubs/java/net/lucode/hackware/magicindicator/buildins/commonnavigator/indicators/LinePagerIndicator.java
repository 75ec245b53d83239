/* Stand-in for the MagicIndicator library (not served here): only what this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A line along the bottom under the selected title, sliding as the pager moves.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PositionData> mPositionDataList;
    private int[] mColors = {0xff000000};
    private float mLineHeight;
    private int mMode;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Mode 1: the line is as wide as the title's text; otherwise as wide as the whole title.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * One colour per page in turn.
     */
    public void setColors(int... colors) {
        mColors = colors;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList == null || mPosition >= mPositionDataList.size()) {
            return;
        }
        PositionData current = mPositionDataList.get(mPosition);
        PositionData next = mPositionDataList.get(Math.min(mPosition + 1, mPositionDataList.size() - 1));
        // Mode 2, the library's fixed-width line, is drawn here as wide as the whole title.
        float left = mMode == 1 ? current.mContentLeft : current.mLeft;
        float right = mMode == 1 ? current.mContentRight : current.mRight;
        left += ((mMode == 1 ? next.mContentLeft : next.mLeft) - left) * mPositionOffset;
        right += ((mMode == 1 ? next.mContentRight : next.mRight) - right) * mPositionOffset;
        // Unlike the library, the colour is not blended toward the next page's colour while
        // scrolling.
        mPaint.setColor(mColors[mPosition % mColors.length]);
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}

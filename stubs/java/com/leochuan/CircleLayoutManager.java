/* Stand-in for the leochuan RecyclerView layout managers (not served here): only what this app calls. */
package com.leochuan;

import android.content.Context;
import android.view.View;

/**
 * Items on a circle arc, 30 degrees apart; the offset is in degrees. Gravity 12 (top): the arc's
 * highest point is at the top centre and the items further out sit lower and lean outwards;
 * any other gravity mirrors it (lowest point at the bottom centre).
 */
public class CircleLayoutManager extends ViewPagerLayoutManager {
    private static final int TOP = 12;
    private int mRadius;
    private int mGravity = TOP;

    public CircleLayoutManager(Context context) {
        mInterval = 30;
        mRadius = context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public void setRadius(int radius) {
        mRadius = radius;
        requestLayout();
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        requestLayout();
    }

    @Override
    protected void layoutItem(View child, float targetOffset) {
        double angle = Math.toRadians(targetOffset);
        int width = getDecoratedMeasuredWidth(child);
        int height = getDecoratedMeasuredHeight(child);
        int centerX = getWidth() / 2 + (int) (mRadius * Math.sin(angle));
        int drop = (int) (mRadius * (1 - Math.cos(angle)));
        // Left and right gravity land here as a bottom arc; the library lays those arcs along the
        // sides.
        int top = mGravity == TOP ? getPaddingTop() + drop : getHeight() - getPaddingBottom() - height - drop;
        layoutDecorated(child, centerX - width / 2, top, centerX + width / 2, top + height);
        child.setRotation(mGravity == TOP ? targetOffset : -targetOffset);
    }
}

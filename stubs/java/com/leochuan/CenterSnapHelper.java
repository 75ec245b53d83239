/* Stand-in for the leochuan RecyclerView layout managers (not served here): only what this app calls. */
package com.leochuan;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * When a ViewPagerLayoutManager list comes to rest, scrolls it on so the nearest item is centred.
 */
public class CenterSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        ViewPagerLayoutManager manager = (ViewPagerLayoutManager) layoutManager;
        return new int[]{manager.getOffsetToPosition(manager.getCurrentPosition()), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.findViewByPosition(((ViewPagerLayoutManager) layoutManager).getCurrentPosition());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return RecyclerView.NO_POSITION;
    }
}

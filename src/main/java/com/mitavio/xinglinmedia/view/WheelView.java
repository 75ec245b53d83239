/*
 * Hand-drawn vertical wheel picker. offsetY is the scroll distance, and an offset of index ×
 * itemHeight puts that item at the centre. Dragging changes offsetY directly. On release, a short
 * movement becomes a tap that scrolls the tapped row to the centre; anything longer becomes an
 * OverScroller fling. computeScroll advances the scroller. Once it stops and no finger is down, it
 * snaps to the nearest row, then updates selectedIndex and notifies the listener. Row height comes
 * from the focus text size, so changing text sizes changes both layout and offsets.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或轻扫，停下时对齐到最近的一项，选中项居中并用选中色显示。
 * 条目可为 String 或 WheelItem（显示 getName()）。
 */
public class WheelView extends View {

    /**
     * Display strings only; setItems converts the caller's objects.
     */
    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int visibleItemCount = 5;
    /**
     * Sizes are in sp and converted by sp() when used.
     */
    private float textSizeNormal = 15;
    private float textSizeFocus = 18;
    private int textColorNormal = Color.GRAY;
    private int textColorFocus = Color.BLACK;
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener listener;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float offsetY;     //已滚动的距离，0 为第一项居中
    /**
     * lastY is the previous MOVE position, used for step-by-step dragging. downY is the gesture
     * start, used to detect taps.
     */
    private float lastY;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 本滚轮不循环滚动，调用方也只会关闭循环。
     */
    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setItems(List<?> list, int index) {
        items.clear();
        for (Object item : list) {
            // WheelItem shows its name; anything else goes through String.valueOf, so a null
            // element shows as "null".
            items.add(item instanceof WheelItem ? ((WheelItem) item).getName() : String.valueOf(item));
        }
        // An out-of-range index falls back to the first item.
        selectedIndex = index < 0 || index >= items.size() ? 0 : index;
        // Stopping any fling keeps computeScroll from overwriting the new offset. The offset then
        // jumps to the row without animation. The listener is not called, because selectedIndex
        // already matches when computeScroll next checks.
        scroller.forceFinished(true);
        offsetY = selectedIndex * itemHeight();
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setTextColor(int normalColor, int focusColor) {
        textColorNormal = normalColor;
        textColorFocus = focusColor;
        invalidate();
    }

    /**
     * 字号单位为 sp。
     */
    public void setTextSize(float normalSize, float focusSize) {
        textSizeNormal = normalSize;
        textSizeFocus = focusSize;
        // Row height follows the focus size, so the offset is recomputed to keep the same row
        // centred.
        offsetY = selectedIndex * itemHeight();
        requestLayout();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        // If the focus size works out to 30 px, each row is 72 px.
        return sp(textSizeFocus) * 2.4f;
    }

    private float maxOffset() {
        // The largest offset centres the last item; an empty list gives 0.
        return Math.max(0, items.size() - 1) * itemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 7 rows of 72 px ask for 504 px plus padding, and resolveSize trims this to the
        // parent's limit.
        int height = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The row nearest the centre: offset 100 px with 72 px rows gives round(1.39) = 1.
        int current = Math.round(offsetY / itemHeight);
        // One extra row on each side draws the partly visible rows at the edges; with 5 visible
        // rows, rows current-3 to current+3 are drawn.
        int half = visibleItemCount / 2 + 1;
        for (int i = current - half; i <= current + half; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            boolean focus = i == current;
            paint.setTextSize(sp(focus ? textSizeFocus : textSizeNormal));
            paint.setColor(focus ? textColorFocus : textColorNormal);
            // Row i's centre; at offset 0, row 0 sits on the view's centre line.
            float y = centerY + i * itemHeight - offsetY;
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(items.get(i), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(dividerConfig.color);
        // Set after the colour, so the colour's own alpha is overridden.
        paint.setAlpha(dividerConfig.alpha);
        paint.setStrokeWidth(dividerConfig.thick);
        float lineWidth = getWidth() * dividerConfig.ratio;
        float startX = (getWidth() - lineWidth) / 2;
        // The two dividers frame the centre row, one row height apart.
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(startX, top, startX + lineWidth, top, paint);
        canvas.drawLine(startX, bottom, startX + lineWidth, bottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker lives from a gesture's first event until UP or CANCEL. computeScroll reads
        // its non-null state as a finger being down.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises the offset and shows later items. The value is
                // clamped to [0, maxOffset], so the wheel never overscrolls while dragged.
                offsetY = Math.max(0, Math.min(maxOffset(), offsetY + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Movement under a quarter row counts as a tap; with 72 px rows that is under 18
                // px.
                if (Math.abs(event.getY() - downY) < itemHeight() / 4) {
                    //点击：把点中的那一项滚到中间
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    scrollToIndex(Math.round(offsetY / itemHeight()) + steps);
                } else {
                    // Velocity is negated because a downward finger lowers the offset. The fling
                    // may stop between rows; computeScroll then snaps.
                    scroller.fling(0, (int) offsetY, 0, -velocity, 0, 0, 0, (int) maxOffset());
                    invalidate();
                }
                break;
        }
        return true;
    }

    private void scrollToIndex(int index) {
        // Clamped to the item range; an empty list gives min -1, then max 0, so the target is 0.
        index = Math.max(0, Math.min(items.size() - 1, index));
        int target = (int) (index * itemHeight());
        // OverScroller works in whole pixels, so both offsets are truncated; the move takes 200
        // ms.
        scroller.startScroll(0, (int) offsetY, 0, target - (int) offsetY, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, the offset follows it, and each redraw leads to the next
        // computeScroll.
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            invalidate();
            return;
        }
        // Snapping waits until no finger is down and is skipped for an empty list.
        if (velocityTracker != null || items.isEmpty()) {
            return;
        }
        int index = Math.round(offsetY / itemHeight());
        // Compares whole pixels because the scroll lands on an int target. With a fractional row
        // height, a float comparison would never match and would restart the scroll every frame.
        if ((int) offsetY != (int) (index * itemHeight())) {
            scrollToIndex(index);
        } else if (index != selectedIndex) {
            // The listener fires only here, after scrolling has settled, and only when the row
            // changed.
            selectedIndex = index;
            if (listener != null) {
                listener.onSelected(index);
            }
        }
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /**
     * 选中项上下的分隔线。ratio 为线长占控件宽度的比例。
     */
    public static class DividerConfig {
        /**
         * Defaults used when a caller creates a config without setting every field.
         */
        private int color = 0xFF83CDE6;
        private int alpha = 220;
        private float ratio = 1;
        private float thick = 2;

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public void setThick(float thick) {
            this.thick = thick;
        }
    }
}

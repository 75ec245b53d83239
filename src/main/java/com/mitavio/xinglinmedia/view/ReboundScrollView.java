/*
 * A ScrollView that lets its first child be pulled past the top or bottom edge and springs it back
 * on release. dispatchTouchEvent sees each touch before normal scrolling does. DOWN records
 * startY. MOVE checks whether the view is at an edge and the drag points outward; if so it shifts
 * the child by half the distance. UP or CANCEL animates the child back to zero. isMoved links
 * these events and is true only while this class has left a translation on contentView.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 可越界拖动的 ScrollView：到顶或到底后继续拖动内容跟着移动一半距离，松手回弹。
 */
public class ReboundScrollView extends ScrollView {

    /**
     * Fraction of finger travel applied to the content: a 200 px pull past an edge shifts it by
     * 100 px.
     */
    private static final float MOVE_FACTOR = 0.5f;
    /**
     * Length of the snap-back animation in milliseconds.
     */
    private static final int ANIM_TIME = 300;

    private View contentView;
    private float startY;
    private boolean isMoved;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the child present after inflation is tracked. With no child, every touch goes
        // straight to ScrollView.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // startY is the reference point for the pull distance, and non-edge MOVE events
                // also reset it.
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isMoved) {
                    // The animation runs from the current offset to 0. translationY is set to 0
                    // right after, so the property is already reset and the animation only draws
                    // the return.
                    TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTranslationY(), 0);
                    anim.setDuration(ANIM_TIME);
                    contentView.startAnimation(anim);
                    contentView.setTranslationY(0);
                    isMoved = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - startY;
                boolean atTop = getScrollY() == 0;
                // Bottom is reached when content height is at most the visible height plus the
                // scroll offset, e.g. 1000 px content, 600 px view, scrolled 400 px.
                boolean atBottom = contentView.getHeight() <= getHeight() + getScrollY();
                // An outward pull means dragging down at the top or up at the bottom. Returning
                // true consumes the event so ScrollView does not scroll at the same time.
                if ((atTop && deltaY > 0) || (atBottom && deltaY < 0)) {
                    contentView.setTranslationY(deltaY * MOVE_FACTOR);
                    isMoved = true;
                    return true;
                } else {
                    // Dragging back inward drops any leftover offset and restarts the measure from
                    // this point. The next outward pull therefore starts from zero rather than
                    // from the DOWN position.
                    if (isMoved) {
                        contentView.setTranslationY(0);
                        isMoved = false;
                    }
                    startY = ev.getY();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

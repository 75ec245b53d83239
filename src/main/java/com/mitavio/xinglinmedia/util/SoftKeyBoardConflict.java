package com.mitavio.xinglinmedia.util;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen layout above the soft keyboard: while the keyboard covers part of the
 * window the frame is cut to the visible height, and it gets its own height back when the
 * keyboard goes.
 */
public class SoftKeyBoardConflict {

    private final FrameLayout mContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final int mHeight;
    private int mUsableHeightPrevious;

    /**
     * Nothing keeps a reference to the new instance; it stays alive only through the layout
     * listener it registers on the content's tree.
     */
    public static void assistActivity(FrameLayout content) {
        new SoftKeyBoardConflict(content);
    }

    private SoftKeyBoardConflict(FrameLayout content) {
        mContent = content;
        mLayoutParams = content.getLayoutParams();
        // The height the frame had when attached, which may be MATCH_PARENT (-1). It is restored
        // once the keyboard is gone.
        mHeight = mLayoutParams.height;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeContent();
            }
        });
    }

    private void possiblyResizeContent() {
        Rect r = new Rect();
        mContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Acting only when the visible height changed stops the requestLayout below from resizing
        // again on every global layout pass.
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mContent.getRootView().getHeight();
            // For example, a 2000px root with a 1200px visible frame gives a difference of 800,
            // above 2000 / 4 = 500.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // a difference of more than a quarter of the window is the keyboard, not a bar
            if (heightDifference > usableHeightSansKeyboard / 4) {
                mLayoutParams.height = usableHeightNow;
            } else {
                mLayoutParams.height = mHeight;
            }
            mContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}

/*
 * Shows a scrollable text with a PaletteView drawing overlay on top, forwarding stroke end, undo
 * and clear events to a PaintTextViewListener. Scroll position travels as a fraction of the
 * content height: onScrollEnd reports it and scrollOffset applies one, so a position read on one
 * view can be replayed on another of a different height. With content 2000 px tall, a scroll to
 * 500 is reported as "0.25", and scrollOffset(0.25) scrolls back to 500. addContentView must run
 * before the other methods, since it sets the view fields.
 */
package com.example.livelibrary.weight.paintView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.livelibrary.R;
import com.example.livelibrary.utils.CustomScrollView;
import com.example.livelibrary.weight.paintView.base.PaintBaseView;

public class PaintTextView extends PaintBaseView implements View.OnClickListener,
        PaletteView.PalettePointListener,
        CustomScrollView.ScrollViewListener {

    private PaletteView paletteView;
    private TextView tvContent;
    private CustomScrollView scrollView;
    private LinearLayout linearContent;
    private PaintTextViewListener listener;
    private View view;

    private TextView tvTitleText;

    public PaintTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * null shows as empty text.
     */
    public void setContent(String object) {
        String text;
        if (object != null) {
            text = object;
        } else {
            text = "";
        }
        // Two trailing blank lines give the text extra room below its last line.
        tvContent.setText(text + "\n\n");
    }

    public void setTvTitleText(String topText) {
        if (tvTitleText != null) {
            tvTitleText.setText(topText);
        }
    }

    /**
     * Like the drawing methods below, this has no null check, so addContentView must have run.
     */
    public int getPaletteViewHeight() {
        return paletteView.getHeight();
    }

    public int getPaletteViewWidth() {
        return paletteView.getWidth();
    }

    public void moveToPoint(float x, float y) {
        paletteView.moveToPoint(x, y);
    }

    public void drawPathByPoint(float x, float y) {
        paletteView.drawPathByPoint(x, y, true);
    }

    public void drawOver() {
        paletteView.drawOver(true);
    }

    public void undoOther() {
        if (paletteView != null) {
            paletteView.undoOther();
        }
    }

    public void clear() {
        if (paletteView != null) {
            paletteView.clear();
        }
    }

    public boolean isCanvasEmpty() {
        return paletteView.isCanvasEmpty();
    }

    /**
     * The whole inflated root, text and overlay included.
     */
    public View getScreenShotView() {
        return view;
    }

    /**
     * Turns a fraction back into pixels: 0.25 of a 2000 px content gives 500. The cast drops any
     * fraction of a pixel.
     */
    public void scrollOffset(float scrollY) {
        int scrollTo = (int) (linearContent.getHeight() * scrollY);
        scrollView.smoothScrollTo(0, scrollTo);
    }

    @Override
    public void addContentView() {
        // Fills the fields the other methods rely on; the overlay starts visible here, unlike in
        // the picture view.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_text_layout, null);
        addContentView(view);
        scrollView = (CustomScrollView) view.findViewById(R.id.scrollView);
        linearContent = (LinearLayout) view.findViewById(R.id.linear_content_view);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        paletteView = (PaletteView) view.findViewById(R.id.palette_view);
        tvTitleText = (TextView) view.findViewById(R.id.tv_title_text);
        paletteView.setOnPaletteViewListener(this);
        scrollView.setOnScrollListener(this);
    }

    /**
     * A col of -1 takes color_2[position], any other value is used as a color resource id, and
     * isOther picks setPenOtherColor over setPenColor. col must not be null, since it is unboxed
     * for the comparison.
     */
    @Override
    public void paintSelectMethod(int position, Integer col, boolean isOther) {
        if (paletteView != null) {
            paletteView.setMode(PaletteView.Mode.DRAW);
            if (isOther) {
                if (-1 == col) {
                    paletteView.setPenOtherColor(context.getResources().getColor(color_2[position]));
                } else {
                    paletteView.setPenOtherColor(context.getResources().getColor(col));
                }
            } else {
                if (-1 == col) {
                    paletteView.setPenColor(context.getResources().getColor(color_2[position]));
                } else {
                    paletteView.setPenColor(context.getResources().getColor(col));
                }
            }

        }
    }

    @Override
    public void paintCloseMethod() {

        // Hiding also clears the strokes, so reopening starts blank.
        if (paletteView != null) {
            paletteView.setVisibility(GONE);
            paletteView.clear();
        }
    }

    @Override
    public void paintOpenMethod() {
        // Shows the overlay at once; there is no large picture to wait for.
        if (paletteView != null) {
            paletteView.setVisibility(VISIBLE);
        }
    }

    /**
     * Undoes one stroke, then notifies; nothing is reported when paletteView is null.
     */
    @Override
    public void rubberClickMethod() {
        if (paletteView != null) {
            paletteView.undo();
            if (listener != null) {
                listener.onPaintRubberClickListener();
            }
        }
    }

    @Override
    public void onActionUp(String point) {
        if (listener != null) {
            listener.onPaintActionUpListener(point);
        }
    }

    @Override
    public void onScrollEnd(float scrollY) {
        // 500 over a 2000 px content gives 0.25, sent as "0.25". Before layout the height is 0,
        // and float division then yields Infinity or NaN rather than throwing.
        float height = linearContent.getHeight();
        float f = scrollY / height;
        if (listener != null) {
            listener.onScrollEndListener("" + f);
        }
    }

    @Override
    public void clearClickMethod() {
        if (paletteView != null) {
            paletteView.clear();
            if (listener != null) {
                listener.onPaintClearClickListener();
            }
        }
    }

    public void setPaintTextViewListener(PaintTextViewListener listener) {
        this.listener = listener;
    }

    /**
     * Events raised by this view; the scroll ratio is the string form of a float.
     */
    public interface PaintTextViewListener {
        void onPaintRubberClickListener();

        void onPaintClearClickListener();

        void onPaintActionUpListener(String point);

        void onScrollEndListener(String scrollRatio);
    }
}

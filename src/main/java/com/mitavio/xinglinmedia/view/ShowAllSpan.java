/*
 * Clickable span for the trailing label of a collapsed ShowAllTextView. It draws the label orange
 * without an underline and forwards clicks to a listener that may be null.
 */
package com.mitavio.xinglinmedia.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * ShowAllTextView 折叠时末尾的“全文”，点击交给 OnAllSpanClickListener。
 */
public class ShowAllSpan extends ClickableSpan {

    private OnAllSpanClickListener listener;

    public ShowAllSpan(OnAllSpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link colour; the underline is turned off below.
        ds.setColor(Color.parseColor("#FF6000"));
        ds.setUnderlineText(false);
    }

    public interface OnAllSpanClickListener {
        void onClick(View widget);
    }
}

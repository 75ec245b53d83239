/*
 * A TextView that shows only the first maxShowLines lines of long text, followed by "..." and a
 * clickable "全文" span. setMyText stores the full text and marks it unfitted. The next onMeasure
 * with a known width builds StaticLayouts to find where to cut, then replaces the displayed text.
 * Clicks reach the span through the LinkMovementMethod set in the constructor.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 超过 maxShowLines 行的文字只显示前几行，末尾接“...全文”（ShowAllSpan），展开由监听者决定。
 */
public class ShowAllTextView extends TextView {

    private static final String ELLIPSIS = "...";
    private static final String SHOW_ALL = "全文";

    /**
     * Integer.MAX_VALUE means no truncation until setMaxShowLines is called.
     */
    private int maxShowLines = Integer.MAX_VALUE;
    private CharSequence myText = "";
    /**
     * False until myText has been fitted to a width. onMeasure fits it once, so setMaxShowLines
     * and setOnAllSpanClickListener only take effect on the next setMyText; the span captures the
     * listener when it is built.
     */
    private boolean applied = true;
    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tap on the span from showing a coloured background.
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener listener) {
        this.onAllSpanClickListener = listener;
    }

    public void setMyText(CharSequence text) {
        myText = text == null ? "" : text;
        applied = false;
        // The full text is shown first; onMeasure may replace it.
        setText(myText);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Zero or UNSPECIFIED widths give no wrap width, so fitting is skipped and applied stays
        // false for a later measure to retry.
        if (!applied && width > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            applied = true;
            if (makeLayout(myText, width).getLineCount() > maxShowLines) {
                // end is the character index just past the last allowed line; with maxShowLines 3
                // it is getLineEnd(2).
                int end = makeLayout(myText, width).getLineEnd(maxShowLines - 1);
                CharSequence text = withShowAll(myText.subSequence(0, end));
                // Appending "...全文" can spill onto an extra line. Characters are removed one at a
                // time from the cut until the result fits in maxShowLines lines, building a new
                // layout for each try.
                while (end > 0 && makeLayout(text, width).getLineCount() > maxShowLines) {
                    end--;
                    text = withShowAll(myText.subSequence(0, end));
                }
                setText(text);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Layout makeLayout(CharSequence text, int width) {
        // Uses this view's paint and spacing so the line counts match what will be drawn.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private CharSequence withShowAll(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(ELLIPSIS).append(SHOW_ALL);
        // The span covers only the "全文" characters, not the ellipsis.
        builder.setSpan(new ShowAllSpan(onAllSpanClickListener), builder.length() - SHOW_ALL.length(),
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}

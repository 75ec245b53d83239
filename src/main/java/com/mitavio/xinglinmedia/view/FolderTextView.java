/*
 * A TextView that folds long text to foldLine lines. setText from outside stores the full text and
 * resets the state; the next measure with a known width calls apply, which lays the text out with
 * StaticLayout. It then shows either a shortened copy ending in the ellipsis and the unfold link,
 * or the full text ending in the fold link. Clicking the link flips unfolded and runs apply again.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可折叠的长文本：超过 foldLine 行时只显示前几行并在末尾加“...全文”，点“全文”展开，展开后末尾的“收起”再折叠。
 */
public class FolderTextView extends TextView {

    private static final String ELLIPSIS = "...";
    private static final String UNFOLD_TEXT = "全文";
    private static final String FOLD_TEXT = "收起";

    private int foldLine = 3;
    private CharSequence fullText;
    private boolean unfolded;
    /**
     * Set once apply has run; cleared by an outside setText and by setFoldLine, so the next
     * measure folds the text again.
     */
    private boolean applied;
    /**
     * True only while apply sets its own text, so that call neither replaces fullText nor resets
     * the state.
     */
    private boolean inner;

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod lets the ClickableSpan receive taps; the transparent highlight hides
        // the press color.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        applied = false;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!inner) {
            fullText = text == null ? "" : text;
            unfolded = false;
            applied = false;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Folding needs a real width to count line breaks, so an UNSPECIFIED measure leaves the
        // work to a later pass.
        if (!applied && width > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            apply(width);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void apply(int width) {
        applied = true;
        CharSequence text = fullText;
        // Text that fits in foldLine lines is shown as it is, with no link.
        if (makeLayout(fullText, width).getLineCount() > foldLine) {
            if (unfolded) {
                text = withLink(fullText, "", FOLD_TEXT);
            } else {
                // Offset just past the last kept line; with foldLine 3 this is the end of line
                // index 2.
                int end = makeLayout(fullText, width).getLineEnd(foldLine - 1);
                text = withLink(fullText.subSequence(0, end), ELLIPSIS, UNFOLD_TEXT);
                // Appending "...全文" can push the text onto an extra line, so characters are
                // dropped from the end one at a time until the result fits in foldLine lines.
                while (end > 0 && makeLayout(text, width).getLineCount() > foldLine) {
                    end--;
                    text = withLink(fullText.subSequence(0, end), ELLIPSIS, UNFOLD_TEXT);
                }
            }
        }
        inner = true;
        setText(text);
        inner = false;
    }

    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private CharSequence withLink(CharSequence text, String ellipsis, String link) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(ellipsis).append(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                unfolded = !unfolded;
                // Uses the view's current width, since a click can only happen after layout.
                apply(getWidth() - getPaddingLeft() - getPaddingRight());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF6000"));
                ds.setUnderlineText(false);
            }
        }, builder.length() - link.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}

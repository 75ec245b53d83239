/*
 * A LinearLayout wrapping one EditText that it creates itself and gives the hint from the layout
 * attributes. The wrapper registers itself as the field's text watcher and focus listener, so each
 * edit or focus change first refreshes the left pen icon and is then passed on to the optional
 * onTextChangeListener.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 左侧带笔形图标的输入框：获得焦点或已有内容时图标隐去；文字变化和焦点变化交给 onTextChangeListener。
 * 提示文字取自布局里的 android:hint。
 */
public class DrawableEditText extends LinearLayout implements TextWatcher, View.OnFocusChangeListener {

    private EditText editText;
    private onTextChangeListener listener;

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // Color 0 is transparent and replaces the EditText's default background.
        editText.setBackgroundColor(0);
        editText.setTextSize(14);
        // Reads android:hint from the attribute set; the TypedArray must be recycled once it has
        // been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(ta.getText(0));
        ta.recycle();
        // Zero width with weight 1 lets the field fill the remaining horizontal space.
        addView(editText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        // Sets the icon for the starting state, unfocused and empty, so the pen shows.
        updateDrawable();
    }

    private void updateDrawable() {
        // The icon shows only while the field is both unfocused and empty.
        boolean show = !editText.hasFocus() && editText.getText().length() == 0;
        editText.setCompoundDrawablesWithIntrinsicBounds(show ? android.R.drawable.ic_menu_edit : 0, 0, 0, 0);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        // This goes through the watcher, so the listener callbacks also fire for text set in code.
        editText.setText(text);
    }

    public void setListener(onTextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) {
            // Receives the text as it was before the edit.
            listener.onStartChange(s.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDrawable();
        if (listener != null) {
            // Receives the text after the edit, once the icon has been updated.
            listener.onAfterChange(s.toString());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateDrawable();
        if (listener != null) {
            listener.onFocusChange(v, hasFocus);
        }
    }

    public interface onTextChangeListener {
        void onStartChange(String text);

        void onAfterChange(String text);

        void onFocusChange(View view, boolean b);
    }
}

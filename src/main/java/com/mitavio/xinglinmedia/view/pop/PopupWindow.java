/*
 * Full-screen prompt popup built from pop_prompt_view. It keeps the content, OK, cancel and
 * divider views and exposes them through getters, so callers set the texts and click handlers. The
 * popup fills the window over a half-transparent black backdrop and is focusable. showPopupWindow
 * toggles it: it shows when hidden and dismisses when showing.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;

/**
 * 居中的提示框：一段内容，下方“取消 | 确定”两个按钮，文字和点击由调用方设置。
 */
public class PopupWindow extends android.widget.PopupWindow {

    private TextView tvContent;
    private TextView tvOk;
    private TextView tvCancel;
    private View viewLine;

    public PopupWindow(Activity context) {
        View conentView = context.getLayoutInflater().inflate(R.layout.pop_prompt_view, null);
        tvContent = (TextView) conentView.findViewById(R.id.tv_content);
        tvOk = (TextView) conentView.findViewById(R.id.tv_ok);
        tvCancel = (TextView) conentView.findViewById(R.id.tv_cancel);
        viewLine = conentView.findViewById(R.id.view_line);
        setContentView(conentView);
        // Both dimensions match the parent so the backdrop covers the whole window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Alpha 0x80 over black gives a roughly half-transparent dimming layer.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void showPopupWindow(View parent, int gravity) {
        if (!isShowing()) {
            // Zero offsets place the popup exactly at the given gravity within parent's window.
            showAtLocation(parent, gravity, 0, 0);
        } else {
            dismiss();
        }
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvOk() {
        return tvOk;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public View getViewLine() {
        return viewLine;
    }
}

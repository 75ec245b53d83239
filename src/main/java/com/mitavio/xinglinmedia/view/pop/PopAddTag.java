/*
 * Shows a centered popup where the user types a tag, with cancel and submit buttons. The Builder
 * collects the activity, the anchor view, an optional listener and an optional hint, and build()
 * runs the constructor, which shows the window at once and then wires the buttons. Submit with
 * empty input shows a toast and keeps the popup open. Otherwise it hands the text to the listener
 * and dismisses. The most recently built instance is kept in a static field and returned by
 * getInstance.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.core.utils.ToastUtil;
import com.example.core.view.BasePopupWindow;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;

/**
 * Describe:添加标签
 */
public class PopAddTag {
    /**
     * Replaced on each build() call, and null until the first one, so getInstance can return null.
     */
    private static PopAddTag mPopNormalWindow;
    private Activity mActivity;
    private View contentView;
    private BasePopupWindow popupWindow;
    private onPopAddTagListener listener;
    private String hintText;

    private PopAddTag(Builder builder) {
        this.mActivity = builder.mActivity;
        this.contentView = builder.contentView;
        this.listener = builder.listener;
        this.hintText = builder.hintText;
        popupWindow = new BasePopupWindow(mActivity, R.layout.popup_add_tag,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // The window is shown before the click listeners are attached, inside the constructor
        // itself.
        popupWindow.showPopupWindow(contentView, Gravity.CENTER);
        View normalView = popupWindow.getConentView();
        TextView tvCancel = (TextView) normalView.findViewById(R.id.tv_cancel);
        TextView tvSubmit = (TextView) normalView.findViewById(R.id.tv_submit);
        EditText edit = (EditText) normalView.findViewById(R.id.edit);

        // A null or empty hint leaves whatever hint the layout defines.
        if(!TextUtils.isEmpty(hintText)){
            edit.setHint(hintText);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideKeyBoard(edit);
                dissmissPopWindow();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideKeyBoard(edit);
                // TextUtils.isEmpty only catches null or zero length, so text made only of spaces
                // passes and reaches the listener.
                if(TextUtils.isEmpty(edit.getText().toString())){
                    ToastUtil.showToastCenter("请输入内容");
                }else {
                    if(listener != null){
                        listener.onRightListener(edit.getText().toString());
                    }
                    dissmissPopWindow();
                }
            }
        });
    }

    public static PopAddTag getInstance() {
        return mPopNormalWindow;
    }

    /**
     * Nulling the field after dismiss makes a second call, such as a quick double tap, do nothing.
     */
    private void dissmissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static class Builder {

        public onPopAddTagListener listener;
        public Activity mActivity;
        public View contentView;
        private String hintText;

        public Builder(Activity mActivity, View contentView) {
            this.mActivity = mActivity;
            this.contentView = contentView;
        }

        public Builder setOnRightListener(onPopAddTagListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setHintText(String hintText){
            this.hintText = hintText;
            return this;
        }

        /**
         * Returns nothing and shows the popup as a side effect; callers reach the instance through
         * getInstance.
         */
        public void build() {
            mPopNormalWindow = new PopAddTag(this);
        }
    }

    public interface onPopAddTagListener {
        void onRightListener(String text);
    }

}

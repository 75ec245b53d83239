/*
 * Shows a centered popup after an appeal is submitted, with a single confirm button. The same
 * Builder pattern applies: build() constructs the instance, the constructor shows the window and
 * wires the button, and the newest instance is stored in a static field for getInstance. Tapping
 * the button notifies the optional listener and then dismisses the window.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.core.view.BasePopupWindow;
import com.mitavio.xinglinmedia.R;

/**
 * Describe:提交申诉后的弹框
 */
public class PopAppealSuccess {
    /**
     * Overwritten by each build() and null before the first, so getInstance may return null.
     */
    private static PopAppealSuccess mPopNormalWindow;
    private Activity mActivity;
    private View contentView;
    private BasePopupWindow popupWindow;
    private PopAppealListener listener;


    private PopAppealSuccess(Builder builder) {
        this.mActivity = builder.mActivity;
        this.contentView = builder.contentView;
        this.listener = builder.listener;
        popupWindow = new BasePopupWindow(mActivity, R.layout.popup_appeal_success,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showPopupWindow(contentView, Gravity.CENTER);
        View normalView = popupWindow.getConentView();
        TextView tvSubmit = (TextView) normalView.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the window is dismissed whether or not one was
                // set.
                if(listener != null){
                    listener.onSubmit();
                }
                dissmissPopWindow();
            }
        });
    }

    public static PopAppealSuccess getInstance() {
        return mPopNormalWindow;
    }

    /**
     * Nulling after dismiss turns repeated taps into no-ops.
     */
    private void dissmissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static class Builder {

        public PopAppealListener listener;
        public Activity mActivity;
        public View contentView;

        public Builder(Activity mActivity, View contentView) {
            this.mActivity = mActivity;
            this.contentView = contentView;
        }

        public Builder setOnRightListener(PopAppealListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The popup appears during construction; no instance is returned here.
         */
        public void build() {
            mPopNormalWindow = new PopAppealSuccess(this);
        }
    }


    public interface PopAppealListener {
        void onSubmit();
    }
}

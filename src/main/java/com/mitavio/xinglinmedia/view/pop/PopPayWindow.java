/*
 * Shows a centred popup 200 dp wide with two payment choices and reports which one was tapped.
 * Builder carries the activity, anchor view and listener. build() runs the constructor, which
 * converts the width with DensityUtils, shows the BasePopupWindow and wires both rows. Only then
 * is the object stored for getInstance(). Each tap calls its listener method first and then
 * dismisses.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.core.view.BasePopupWindow;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.DensityUtils;

/**
 * 支付弹出框
 */
public class PopPayWindow {

    /**
     * Holds the latest instance from build(); getInstance() returns null before the first build.
     */
    private static PopPayWindow mPopNormalWindow;
    private Activity mActivity;
    private OnRightClickListener listener;
    private View contentView;
    private BasePopupWindow popupWindow;

    public static PopPayWindow getInstance(){

        return mPopNormalWindow;

    }

    private PopPayWindow(final Builder builder) {
        this.mActivity = builder.mActivity;
        this.contentView = builder.contentView;
        this.listener = builder.listener;
        // Width is fixed at 200 dp converted to pixels, and height follows the layout content.
        popupWindow = new BasePopupWindow(mActivity, R.layout.pop_pay_view, DensityUtils.dp2px(200), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showPopupWindow(contentView, Gravity.CENTER);
        View normalView = popupWindow.getConentView();
        TextView tvAli = normalView.findViewById(R.id.tv_ali);
        TextView tvWx = normalView.findViewById(R.id.tv_wx);

        tvAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onAliPayListener();
                }
                dissmissPopWindow();
            }
        });

        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onWXPayListener();
                }
                dissmissPopWindow();
            }
        });

    }


    /**
     * Clearing the reference after dismiss makes a second call a no-op.
     */
    private void dissmissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static class Builder {
        public Activity mActivity;

        public View contentView;
        public OnRightClickListener listener;



        public Builder(Activity context, View contentView) {
            this.mActivity = context;
            this.contentView = contentView;
        }



        public Builder setOnRightClickListener(OnRightClickListener listener) {
            this.listener = listener;
            return this;
        }


        public void build() {
            mPopNormalWindow = new PopPayWindow(this);
        }
    }

    /**
     * onAliPayListener fires for the tv_ali row and onWXPayListener for tv_wx.
     */
    public interface OnRightClickListener {

        void onAliPayListener();

        void onWXPayListener();
    }

}

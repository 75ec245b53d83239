/*
 * Shows a full-screen confirm popup with a six-second countdown as soon as it is constructed. The
 * confirm image reports onTimeAllowListener. Both the cancel image and the countdown running out
 * report onTimeEndListener, so the listener cannot tell them apart. Every path stops the timer and
 * dismisses the popup.
 */
package com.example.livelibrary.weight.pop;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.livelibrary.R;
import com.example.livelibrary.weight.pop.base.BasePopupWindow;

public class PopCountDownNormal {
    private     Activity                    mActivity;
    private     BasePopupWindow             popupWindow;
    private     View                        contentView;
    private     ImageView                   ivCountDownCancal;
    private     ImageView                   ivCountDownConfirm;
    private     TextView                    tvCountView;
    private     CountDownTimer              countDownTimer;
    private     OnPopTimeCountDownListener  listener;

    public void setListener(OnPopTimeCountDownListener listener) {
        this.listener = listener;
    }

    /**
     * The popup is shown and the timer started inside the constructor, so setListener must be
     * called right after construction; events that fire before a listener is set are dropped.
     */
    public PopCountDownNormal(Activity context, View contentView) {
        popupWindow = new BasePopupWindow(context, R.layout.pop_count_down_layout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showPopupWindowTop(contentView,Gravity.CENTER);
        View view = popupWindow.getConentView();
        tvCountView = (TextView) view.findViewById(R.id.tv_count_view);
        ivCountDownConfirm = (ImageView) view.findViewById(R.id.iv_count_down_confirm);
        ivCountDownCancal = (ImageView) view.findViewById(R.id.iv_count_down_cancal);

        // 6000 ms in total with a tick every 1000 ms. The label shows whole seconds left by
        // integer division, so 5400 ms remaining reads 5秒.
        countDownTimer = new CountDownTimer(6000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvCountView.setText(millisUntilFinished/1000+ "秒");
            }

            @Override
            public void onFinish() {
                // Set explicitly because the last tick can arrive before the remaining time
                // reaches zero.
                tvCountView.setText("0秒");
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                }
                if (listener != null) {
                    listener.onTimeEndListener();
                }
                popupWindow.dismiss();
            }
        };

        countDownTimer.start();
        ivCountDownConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                }
                if (listener != null) {
                    listener.onTimeAllowListener();
                }
                popupWindow.dismiss();
            }
        });
        ivCountDownCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                }
                if (listener != null) {
                    listener.onTimeEndListener();
                }
                popupWindow.dismiss();
            }
        });
    }

    public interface OnPopTimeCountDownListener{
        void onTimeEndListener();
        void onTimeAllowListener();
    }

}

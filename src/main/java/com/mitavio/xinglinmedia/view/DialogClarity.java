/*
 * Offers a choice between high and normal clarity in a dialog pinned to the top-right corner,
 * calling the listener's matching method when one is tapped and then closing. isNormal chooses
 * which option is highlighted, and isPortrait chooses the window size. Both are read only in
 * onCreate, which runs on the first show, so their setters must be called before that. showDialog
 * also posts a delayed message that closes the dialog after three seconds unless a tap removes it
 * first.
 */
package com.mitavio.xinglinmedia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.DensityUtils;

public class DialogClarity extends Dialog {

    /**
     * The what code of the auto-close message, posted by showDialog and cleared by a tap.
     */
    final int NUM = 1;
    private Context mContext;
    private PopPlayerClarityListener onPopPlauerClarityListener;
    private boolean isPortrait;
    private boolean isNormal;//是否是普通清晰度
    private int delayed = 3000;
    /**
     * Bound to the Looper of the constructing thread, which must have one; the message dismisses
     * the dialog on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NUM:    //超时未选择则自动关闭
                    dismiss();
                    break;
            }
        }
    };

    public DialogClarity(Context context) {
        super(context, R.style.Dialog_Clarity);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_player_clarity);
        //设置显示位置和大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // LayoutParams sizes are pixels, so 400 and 300 are raw pixel widths, while the portrait
        // height comes from DensityUtils.dp2px(210, ...).
        lp.width = 400;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (isPortrait) {
            lp.width = 300;
            lp.height = DensityUtils.dp2px(210, mContext);
        }
        dialogWindow.setAttributes(lp);
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        window.setWindowAnimations(R.style.dialog_show_from_bottom);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        setCanceledOnTouchOutside(true);//点击外边消失
        initView();
    }

    private void initView() {
        TextView tv_clarity_hight = (TextView) findViewById(R.id.tv_clarity_hight);//高清
        TextView tv_clarity_normal = (TextView) findViewById(R.id.tv_clarity_normal);//普通
        if (isNormal) {
            tv_clarity_normal.setTextColor(mContext.getResources().getColor(R.color.color_eb6100));
            tv_clarity_hight.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
        } else {
            tv_clarity_hight.setTextColor(mContext.getResources().getColor(R.color.color_eb6100));
            tv_clarity_normal.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
        }
        tv_clarity_hight.setOnClickListener(listener);
        tv_clarity_normal.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Either option cancels the pending auto-close before notifying, and any click
            // dismisses the dialog; the listener may be null.
            switch (v.getId()) {
                case R.id.tv_clarity_hight:
                    mHandler.removeMessages(NUM);
                    if (onPopPlauerClarityListener != null)
                        onPopPlauerClarityListener.onHight();
                    break;
                case R.id.tv_clarity_normal:
                    mHandler.removeMessages(NUM);
                    if (onPopPlauerClarityListener != null)
                        onPopPlauerClarityListener.onNormal();
                    break;
            }
            dismiss();
        }
    };

    /**
     * Only this path arms the three-second auto-close; calling show directly leaves the dialog
     * open until it is tapped or touched outside. Each call queues another message, and a tap
     * removes all of them.
     */
    public void showDialog() {
        show();
        mHandler.sendEmptyMessageDelayed(NUM, delayed);
    }


    public boolean isPortrait() {
        return isPortrait;
    }

    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public void setOnPopPlayerClarityListener(PopPlayerClarityListener onPopPlauerClarityListener) {
        this.onPopPlauerClarityListener = onPopPlauerClarityListener;
    }

    public interface PopPlayerClarityListener {
        void onHight();

        void onNormal();
    }

}

/*
 * Shows a full-screen confirmation popup with a message and two buttons, and lets callers override
 * button text, text colours and message. Builder fields carry defaults, with -1 standing for an
 * unset colour. build() runs the constructor, which creates and shows the BasePopupWindow, fills
 * the views from the builder values and wires the buttons. Only then is the object stored for
 * getInstance(). The left button always closes the popup, while the right one closes it only when
 * a listener is set.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.core.view.BasePopupWindow;
import com.mitavio.xinglinmedia.R;

/**
 * 弹出框
 */
public class PopNormalWindow {

    private static PopNormalWindow mPopNormalWindow;
    private Activity mActivity;
    private String leftText;
    private String rightText;
    /**
     * This string resource is used only when contentText is null or empty, and 0 means none.
     */
    public int contentTextRes;//用于内容
    private String contentText;
    private OnRightClickListener listener;
    private View contentView;
    private BasePopupWindow popupWindow;
    private TextView ivCancal;
    private TextView ivRight;
    private TextView ivContent;
    private int colorLeft;
    private int colorRight;
    private int colorTitle;


    public static PopNormalWindow getInstance(){

        return mPopNormalWindow;
    }
    private PopNormalWindow(final Builder builder) {
        this.mActivity = builder.mActivity;
        this.leftText = builder.leftText;
        this.rightText = builder.rightText;
        this.contentText = builder.contentText;
        this.contentView = builder.contentView;
        this.listener = builder.listener;
        contentTextRes = builder.contentTextRes;
        colorLeft = builder.colorLeft;
        colorRight = builder.colorRight;
        colorTitle = builder.colorTitle;
        Resources resources = mActivity.getResources();
        popupWindow = new BasePopupWindow(mActivity, R.layout.pop_normal_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showPopupWindow(contentView, Gravity.CENTER);
        View normalView = popupWindow.getConentView();
        ivCancal = normalView.findViewById(R.id.iv_cancal);
        ivRight = normalView.findViewById(R.id.iv_right);
        ivContent = normalView.findViewById(R.id.iv_content);
        ivCancal.setText(leftText);
        ivRight.setText(rightText);
        // -1 means unset, so the layout's colour stays. Opaque white #FFFFFFFF also parses to -1
        // and so is treated the same way.
        if(colorLeft != -1){
            ivCancal.setTextColor(colorLeft);
        }
        if(colorRight != -1){
            ivRight.setTextColor(colorRight);
        }
        // The title colour goes onto the left button too. Since it is applied after colorLeft, it
        // wins when both are set.
        if(colorTitle != -1){
            ivCancal.setTextColor(colorTitle);
        }

        // Message precedence is a non-empty contentText, else a non-zero contentTextRes, else
        // R.string.normal_text. Example: setContentText("") together with a resource set shows the
        // resource.
        if (contentText != null && !contentText.equals("")) {
            ivContent.setText(contentText);
        } else {
            if (contentTextRes != 0) {
                ivContent.setText(resources.getString(contentTextRes));
            } else {
                ivContent.setText(resources.getString(R.string.normal_text));
            }
        }

        ivCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button dismisses before calling back, and dismisses even with no
                // listener.
                dissmissPopWindow();
                if (listener != null) {
                    listener.onLeftClickListener();
                }

            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the right button does nothing, not even close the popup. With a
                // listener, it closes first and then calls back.
                if (listener != null) {
                    dissmissPopWindow();
                    listener.onRightClickListener();

                }
            }
        });
    }

    private void dissmissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static class Builder {
        public Activity mActivity;
        /**
         * By default the left label reads as cancel and the right as a prompt to top up.
         */
        public String leftText = "取消";
        public String rightText = "去充值";
        public String contentText;
        public int contentTextRes;
        public View contentView;
        public OnRightClickListener listener;

        /**
         * -1 is the unset marker checked in the constructor.
         */
        public int colorLeft =  -1;
        public int colorRight =  -1;
        public int colorTitle =  -1;

        public Builder(Activity context, View contentView) {
            this.mActivity = context;
            this.contentView = contentView;
        }

        public Builder setContentText(String text) {
            contentText = text;
            return this;
        }

        /**
         * This overload takes a string resource ID. A non-empty text from the String overload
         * still takes precedence over it.
         */
        public Builder setContentText(int contentText) {
            this.contentTextRes = contentText;
            return this;
        }

        public Builder setOnRightClickListener(OnRightClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        /**
         * Color.parseColor accepts #RRGGBB, #AARRGGBB and some colour names, and throws
         * IllegalArgumentException otherwise. A bad string therefore fails here, inside the
         * builder call, rather than at build().
         */
        public Builder setLeftTextColor(String leftTextColor){
            //"0x"开头的用Integer.decode解析
            //"#"开头的用Color.parseColor解析
            colorLeft = Color.parseColor(leftTextColor);
            return this;
        }

        public Builder setRightTextColor(String rightTextColor){
            colorRight = Color.parseColor(rightTextColor);
            return this;
        }

        public Builder setTitleTextColor(String titleTextColor){
            colorTitle = Color.parseColor(titleTextColor);
            return this;
        }

        public void build() {
            mPopNormalWindow = new PopNormalWindow(this);
        }
    }

    /**
     * Left fires from the left button and right from the right button, each after the popup has
     * closed.
     */
    public interface OnRightClickListener {
        void onLeftClickListener();

        void onRightClickListener();
    }

}

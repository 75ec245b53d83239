/*
 * Shows a centered, full-screen call dialog with a phone number, an optional title and two buttons
 * whose labels can be overridden. Settings travel from a Builder into the private constructor,
 * which shows the popup at once via showPopupWindow2 and then fills and wires the views. build()
 * stores the result in a static field that getInstance() returns. The left button dismisses and
 * hands the displayed number to the listener. The right button dismisses and notifies only when a
 * listener is set.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.core.view.BasePopupWindow;
import com.mitavio.xinglinmedia.R;

public class PopServiceWindow {
    private BasePopupWindow popupWindow;
    private static PopServiceWindow mPopNormalWindow;
    private TextView ivCancal;
    private TextView ivRight;
    private TextView tvPhone;
    private TextView ivContent;
    private Activity mActivity;
    /**号码*/
    private String contentText;
    /**标题*/
    private String title;
    private String leftText;
    private String rightText;
    private View contentView;
    private OnRightClickListener listener;

    private PopServiceWindow(Builder builder) {
        this.mActivity = builder.mActivity;
        this.contentText = builder.contentText;
        this.title = builder.title;
        this.leftText = builder.leftText;
        this.rightText = builder.rightText;
        this.contentView = builder.contentView;
        this.listener = builder.listener;
        popupWindow = new BasePopupWindow(mActivity, R.layout.pop_service_view
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches are enabled here, while the reservation dialog sets this to false.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showPopupWindow2(contentView, Gravity.CENTER);
        View normalView = popupWindow.getConentView();
            ivCancal = (TextView) normalView.findViewById(R.id.iv_cancal);
            ivRight = (TextView) normalView.findViewById(R.id.iv_right);
            tvPhone = (TextView) normalView.findViewById(R.id.tv_phone);
            ivContent = (TextView) normalView.findViewById(R.id.iv_content);
            // A null or empty number falls back to a fixed number, so the phone field and the
            // value later passed to onLeftClickListener are never blank.
            if (contentText == null || contentText.equals("")) {
                contentText = "010-12345678";
            }
            tvPhone.setText(contentText);
            // Empty labels keep whatever text the layout defines for the two buttons.
            if (!TextUtils.isEmpty(leftText)) {
                ivCancal.setText(leftText);
            }
            if (!TextUtils.isEmpty(rightText)) {
                ivRight.setText(rightText);
            }

            // An empty title is hidden with GONE, so it takes no space instead of leaving a blank
            // row.
            if (!TextUtils.isEmpty(title)) {
                ivContent.setText(title);
            } else {
                ivContent.setVisibility(View.GONE);
            }

            ivCancal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissPopWindow();
                    if (listener != null) {
                        // Receives contentText after the fallback above, that is, exactly the
                        // number that was on screen.
                        listener.onLeftClickListener(contentText);
                    }
                }
            });
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the right button does nothing at all, and the window is
                    // not dismissed either.
                    if (listener != null) {
                        dissmissPopWindow();
                        listener.onRightClickListener();
                    }
                }
            });
    }
    /**
     * Returns the window from the most recent build(), or null if none was built; dismissing does
     * not clear this field.
     */
    public static PopServiceWindow getInstance() {
        return mPopNormalWindow;
    }

    /**
     * Nulling popupWindow after dismiss makes repeated calls do nothing.
     */
    private void dissmissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public interface OnRightClickListener {
        /**传递显示的号码*/
        void onLeftClickListener(String phoneNum);

        void onRightClickListener();
    }

    public static class Builder {
        /**号码*/
        public String contentText;
        /**标题*/
        public String title;
        public OnRightClickListener listener;
        public Activity mActivity;
        public String leftText;
        public String rightText;
        public View contentView;

        public Builder(Activity activity, View contentView) {
            this.mActivity = activity;
            this.contentView = contentView;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPhoneNum( String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setLeftText( String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText( String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setOnButtonClickListener(OnRightClickListener listener) {
            this.listener = listener;
            return this;
        }

        public void build() {
            mPopNormalWindow = new PopServiceWindow(this);
        }
    }
}

/*
 * Shows a centred two-option popup for picking a gender and reports which option was tapped.
 * Builder collects the activity, anchor view, listener and starting choice. build() runs the
 * private constructor, which creates and shows the BasePopupWindow at once and then wires the two
 * rows. Only after the constructor returns is the object stored in the static field read by
 * getInstance(). A tap on either row calls the listener first and then dismisses the window.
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
 * 性别选择
 */
public class PopGenderSelect {

    /**
     * Holds the last instance made by build(). It is null until the first build completes and is
     * replaced by each later build, so during a constructor run getInstance() still returns the
     * previous one.
     */
    private static PopGenderSelect mPopNormalWindow;
    private BasePopupWindow popupWindow;
    private Activity mActivity;
    private View contentView;
    private OnGenderSelectListener listener;
    private boolean isMan;
    private TextView tvMan;
    private TextView tvWoman;


    public static PopGenderSelect getInstance(){

        return mPopNormalWindow;
    }
    private PopGenderSelect(final Builder builder) {
        mActivity = builder.mActivity;
        contentView = builder.contentView;
        listener = builder.listener;
        isMan = builder.isMan;
        popupWindow = new BasePopupWindow(mActivity, R.layout.popup_gender_select, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showPopupWindow(contentView, Gravity.CENTER);
        View normalView = popupWindow.getConentView();
        tvMan = normalView.findViewById(R.id.tv_man);
        tvWoman = normalView.findViewById(R.id.tv_woman);
        // The current choice gets the highlighted top or bottom shape, and the other row gets
        // resource 0, which removes its background. With isMan left at its default false, the
        // lower row is highlighted.
        tvMan.setBackgroundResource(isMan ? R.drawable.shape_corner_top_ffc13e :0);
        tvWoman.setBackgroundResource(!isMan ? R.drawable.shape_corner_bottom_ffc13e : 0);
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTopClickListener();
                }
                dissmissPopWindow();
            }
        });

        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onBottomClickListener();
                }
                dissmissPopWindow();
            }
        });
    }



    /**
     * Nulling the window after dismissing turns any repeat call into a no-op.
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
        public OnGenderSelectListener listener;
        public boolean isMan;

        public Builder(Activity context, View contentView) {
            this.mActivity = context;
            this.contentView = contentView;
        }

        public Builder setOnGenderSelectListener(OnGenderSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setGender(boolean isMan){
            this.isMan = isMan;
            return this;
        }

        public void build() {
            mPopNormalWindow = new PopGenderSelect(this);
        }
    }

    /**
     * Top is fired by the upper row (tv_man) and bottom by the lower row (tv_woman), each just
     * before the popup closes.
     */
    public interface OnGenderSelectListener {

        void onTopClickListener();

        void onBottomClickListener();

    }

}

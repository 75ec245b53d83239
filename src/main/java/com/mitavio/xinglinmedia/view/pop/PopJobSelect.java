/*
 * Shows a centred popup listing doctor positions in a RecyclerView and reports the tapped item.
 * Builder gathers the activity, anchor view, listener, data and starting position. build() runs
 * the constructor, which shows the BasePopupWindow first, then attaches a PopJobSelectAdapter over
 * the list and hands it the starting position. Only after that is the object stored for
 * getInstance(). A tap forwards the adapter's position and bean to the listener and then dismisses
 * the window.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.example.core.view.BasePopupWindow;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.PopJobSelectAdapter;
import com.mitavio.xinglinmedia.bean.DoctorPositionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位选择
 */
public class PopJobSelect {

    private static PopJobSelect mPopNormalWindow;
    private BasePopupWindow popupWindow;
    private Activity mActivity;
    private View contentView;
    private OnJobSelectListener listener;
    private int position;
    /**
     * Starts as an empty list but is replaced by the builder's list, so the popup holds the same
     * list object the caller passed to setDatas.
     */
    private List<DoctorPositionBean.DataBean> mData = new ArrayList<>();
    private PopJobSelectAdapter mAdapter;
    private RecyclerView recyclerView;


    public static PopJobSelect getInstance() {

        return mPopNormalWindow;
    }

    private PopJobSelect(final Builder builder) {
        this.mActivity = builder.mActivity;
        this.contentView = builder.contentView;
        this.listener = builder.listener;
        this.position = builder.position;
        this.mData = builder.mData;
        popupWindow = new BasePopupWindow(mActivity, R.layout.popup_job_select, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showPopupWindow(contentView, Gravity.CENTER);
        mAdapter = new PopJobSelectAdapter(mData);
        // The window was shown above, so its content view already contains the recycler to attach
        // to.
        recyclerView = popupWindow.getConentView().findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // The position is forwarded unchecked; handling of any out-of-range value is left to the
        // adapter.
        mAdapter.upDataSelected(position);
        mAdapter.setListener(new PopJobSelectAdapter.PopJobSelectListener() {
            @Override
            public void onItem(int pos, DoctorPositionBean.DataBean bean) {

                if (listener != null) {
                    listener.onItemClickListener(pos, bean);
                }
                // The listener runs before the window closes, so it sees the popup still open.
                dissmissPopWindow();
            }
        });
    }


    /**
     * Nulling the window after dismissing turns later calls into no-ops.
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
        public OnJobSelectListener listener;
        public int position;
        /**
         * Defaults to an empty list, so building without setDatas still hands the adapter a
         * non-null list.
         */
        public List<DoctorPositionBean.DataBean> mData = new ArrayList<>();

        public Builder(Activity context, View contentView) {
            this.mActivity = context;
            this.contentView = contentView;
        }

        /**
         * Sets the OnJobSelectListener that receives item taps.
         */
        public Builder setOnGenderSelectListener(OnJobSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDatas(List<DoctorPositionBean.DataBean> data) {
            this.mData = data;
            return this;
        }

        public void build() {
            mPopNormalWindow = new PopJobSelect(this);
        }
    }

    public interface OnJobSelectListener {

        void onItemClickListener(int position, DoctorPositionBean.DataBean bean);

    }

}

/*
 * Lists activity entries in a RecyclerView. updata replaces the held list and refreshes all rows.
 * Each bind fills in the title and creation time and loads the cover through GlideApp. A click on
 * the row hands that row's bean to the listener set by setActivitiesListener; with no listener
 * set, clicks do nothing.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ActivitiesBean;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities: cover, title and time of each; a tap passes the row's bean to the listener.
 */
public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ViewHolder> {
    private List<ActivitiesBean.ListBean> mData = new ArrayList<>();
    /**
     * Used only to start GlideApp image loads.
     */
    private Context mContext;
    private ActivitiesListener activitiesListener;

    public ActivitiesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The old rows are cleared before anything is added, so null or an empty list empties the
     * adapter.
     */
    public void updata(List<ActivitiesBean.ListBean> list) {
        mData.clear();
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activities, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActivitiesBean.ListBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getM_Title());
        holder.tvTime.setText(bean.getM_CreateTime());
        // The bean's M_Images value is appended as the img query parameter to a fixed address by
        // plain concatenation, so it is sent without any URL encoding. The placeholder image shows
        // while loading and on failure.
        GlideApp.with(mContext)
                .load("http://media-api.example/image/?img=" + bean.getM_Images())
                .placeholder(R.mipmap.icon_empty_news2)
                .error(R.mipmap.icon_empty_news2)
                .into(holder.imgCover);
        // A new listener is set on every bind, so a recycled row reports its current bean rather
        // than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activitiesListener != null) {
                    activitiesListener.onItem(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setActivitiesListener(ActivitiesListener activitiesListener) {
        this.activitiesListener = activitiesListener;
    }

    public interface ActivitiesListener {
        void onItem(ActivitiesBean.ListBean bean);
    }
}

/*
 * Copies its input into mData on upData and redraws all rows. Each row shows the post's title and
 * creation time exactly as given, with no formatting. A tap passes only the post's id, not the
 * bean, to the listener set by setListener.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.BlogBean2;

import java.util.ArrayList;
import java.util.List;

/**
 * All pinned posts of a circle: title and time; a tap passes the post id on.
 */
public class TopCirclesAdapter extends RecyclerView.Adapter<TopCirclesAdapter.ViewHolder> {
    private List<BlogBean2.ListBean> mData = new ArrayList<>();
    private TopCircleListener listener;

    /**
     * Copies the items; null or an empty list clears the rows. A full redraw is used because the
     * number of rows can change.
     */
    public void upData(List<BlogBean2.ListBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_circles, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is captured on each bind, so a rebound holder's click sends the id of the post it
        // now shows.
        final BlogBean2.ListBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getM_Title());
        holder.tvTime.setText(bean.getM_CreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(bean.getM_BLogID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(TopCircleListener listener) {
        this.listener = listener;
    }

    public interface TopCircleListener {
        void onItem(String blogID);
    }
}

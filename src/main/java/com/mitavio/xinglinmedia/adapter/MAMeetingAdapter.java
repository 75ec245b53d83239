/*
 * Shows meeting beans of the KePuDetailsBean data type as a cover and a title. On a tap it passes
 * four of the bean's strings, not the bean, to MAMeetingListener. upData replaces the list and
 * triggers a full redraw. The constructor's Context is stored and used for Glide, which loads each
 * cover from a fixed prefix plus the bean's image value.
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
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Meetings of the medical association page: cover and title; a tap passes the page's url,
 * title, body and image id on.
 */
public class MAMeetingAdapter extends RecyclerView.Adapter<MAMeetingAdapter.ViewHolder> {
    /**
     * Holds the same DataBean type that KePuSubNewsAdapter shows as its normal news rows.
     */
    private List<KePuDetailsBean.DataBean> mData = new ArrayList<>();
    private Context mContext;
    private MAMeetingListener maMeetingListener;

    public MAMeetingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void upData(List<KePuDetailsBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            // Null or empty data leaves zero rows instead of throwing.
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ma_meeting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final KePuDetailsBean.DataBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getM_Title());
        // One placeholder drawable shows during loading and on failure.
        GlideApp.with(mContext)
                .load("http://media-api.example/image/?img=" + bean.getM_Images())
                .placeholder(R.mipmap.icon_empty_news2)
                .error(R.mipmap.icon_empty_news2)
                .into(holder.imgCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maMeetingListener != null) {
                    // The arguments are url, title, body and image value, in the order of the
                    // interface's parameters; all four are strings, so swapping two would still
                    // compile.
                    maMeetingListener.onMeetingListener(bean.getM_URL(), bean.getM_Title(), bean.getM_Body(), bean.getM_Images());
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setMaMeetingListener(MAMeetingListener maMeetingListener) {
        this.maMeetingListener = maMeetingListener;
    }

    public interface MAMeetingListener {
        void onMeetingListener(String url, String title, String body, String image);
    }
}

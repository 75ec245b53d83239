/*
 * Shows the news beans the screen hands to upData, which puts their references into the adapter's
 * own list. The beans are shared with the screen, so a field the screen changes on a bean shows
 * once that row is rebound. Each row loads a picture from the bean's image id. A tap hands the
 * bean's url, position, title, body and image to the listener, and the position lets the caller
 * address that row's bean.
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
 * News on the home page: title, visit count and picture. It holds the screen's beans, so a
 * visit count the screen raises shows after notifyDataSetChanged.
 */
public class HomeNormalAdapter extends RecyclerView.Adapter<HomeNormalAdapter.ViewHolder> {
    private List<KePuDetailsBean.DataBean> mData = new ArrayList<>();
    private Context mContext;
    private HomeNormalListener listener;

    public HomeNormalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list object belongs to the adapter, but the beans in it are the ones passed in, not
     * copies.
     */
    public void upData(List<KePuDetailsBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final KePuDetailsBean.DataBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getM_Title());
        // The count is followed by a fixed suffix, so a count of 12 reads as 12 and then the
        // suffix.
        holder.tvSee.setText(bean.getM_VisitTimes() + "次浏览");
        // The image id is appended to a fixed image endpoint. The empty-news icon shows while the
        // image loads and when it fails.
        GlideApp.with(mContext)
                .load("http://images.example/image/?img=" + bean.getM_Images())
                .placeholder(R.mipmap.icon_empty_news2)
                .error(R.mipmap.icon_empty_news2)
                .into(holder.imgCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position sent is the bind-time adapter position, which equals the bean's
                    // index in mData.
                    listener.onNewsListener(bean.getM_URL(), position, bean.getM_Title(), bean.getM_Body(), bean.getM_Images());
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
        @BindView(R.id.tv_see)
        TextView tvSee;
        @BindView(R.id.img_cover)
        ImageView imgCover;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(HomeNormalListener listener) {
        this.listener = listener;
    }

    public interface HomeNormalListener {
        void onNewsListener(String url, int pos, String title, String body, String img);
    }
}

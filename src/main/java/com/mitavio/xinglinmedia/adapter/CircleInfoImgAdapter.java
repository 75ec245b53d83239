/*
 * Loads a post's images from their URLs into image cells and reports taps by position to a
 * CircleInfoImgListener. upData replaces the whole list and rebinds every cell, and while no
 * listener is set taps do nothing.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ArticleBean;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a circle post; a tap passes the image's position on.
 */
public class CircleInfoImgAdapter extends RecyclerView.Adapter<CircleInfoImgAdapter.ViewHolder> {
    private List<ArticleBean.BlogBean.Images> mData = new ArrayList<>();
    private Context mContext;
    private CircleInfoImgListener listener;

    public CircleInfoImgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Null or empty input leaves the adapter with no cells.
     */
    public void upData(List<ArticleBean.BlogBean.Images> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_info_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The empty-news icon stands in while an image loads and when it fails.
        GlideApp.with(mContext)
                .load(mData.get(position).getM_URL())
                .placeholder(R.mipmap.icon_empty_news2)
                .error(R.mipmap.icon_empty_news2)
                .into(holder.img);
        // The position is fixed at bind time; since upData rebinds every cell, a tap reports the
        // image's index in the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImgItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(CircleInfoImgListener listener) {
        this.listener = listener;
    }

    public interface CircleInfoImgListener {
        void onImgItem(int pos);
    }
}

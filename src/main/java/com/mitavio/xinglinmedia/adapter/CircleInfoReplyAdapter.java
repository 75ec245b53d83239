/*
 * Holds a list of reply beans and binds each one to three text views; upData swaps the whole list
 * and rebinds every row.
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
import com.mitavio.xinglinmedia.bean.ArticleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies to a circle post: who replied, when, and what.
 */
public class CircleInfoReplyAdapter extends RecyclerView.Adapter<CircleInfoReplyAdapter.ViewHolder> {
    private List<ArticleBean.ReplyBean> mData = new ArrayList<>();

    /**
     * A null or empty list clears the replies.
     */
    public void upData(List<ArticleBean.ReplyBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_info_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArticleBean.ReplyBean bean = mData.get(position);
        // A reply without user data shows an empty name. Setting the text every time also clears a
        // name left over from a reused row.
        holder.tvName.setText(bean.getUserBean() != null ? bean.getUserBean().getM_Name() : "");
        holder.tvTime.setText(bean.getM_CreateTime());
        holder.tvBody.setText(bean.getM_Body());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_body)
        TextView tvBody;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

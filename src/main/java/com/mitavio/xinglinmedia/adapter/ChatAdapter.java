/*
 * Keeps a growing list of comments and draws each one as an avatar, a name and the text. Both
 * updata and addData append without clearing, so the screen must pass only comments it does not
 * hold yet. addData notifies just the new last row, while updata rebinds every row. chatType is
 * fixed at construction and only picks the text colour.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ChatBean;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Video comments. The screen fetches only comments newer than the last one it has, so updata
 * and addData append. In the live chat (type 2) the text is white, on the chat's dark background.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private List<ChatBean> mData = new ArrayList<>();
    private Context mContext;
    private int chatType;

    public ChatAdapter(Context mContext, int chatType) {
        this.mContext = mContext;
        this.chatType = chatType;
    }

    /**
     * A null or empty list adds nothing but still rebinds every row.
     */
    public void updata(List<ChatBean> list) {
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(ChatBean bean) {
        mData.add(bean);
        // The new item is always last: with three comments held it is inserted at index 3.
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_Name());
        holder.tvContent.setText(bean.getM_Content());
        // Type 2 gets white text; every other type gets dark grey.
        holder.tvContent.setTextColor(2 == chatType ? Color.WHITE : Color.parseColor("#333333"));
        // Glide shows the default head icon while loading and when the URL cannot be loaded.
        GlideApp.with(mContext)
                .load(bean.getM_FaceImageUrl())
                .placeholder(R.mipmap.icon_head_portrait)
                .error(R.mipmap.icon_head_portrait)
                .into(holder.imgHead);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        RoundedImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

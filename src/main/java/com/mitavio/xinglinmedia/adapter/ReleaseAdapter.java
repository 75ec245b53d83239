/*
 * Lists the user's posts. upData swaps in a new list and redraws. Each bind fills the texts,
 * builds the likes-and-replies line, and sets the tap and delete handlers.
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
 * The user's own posts: title, body, time, likes and replies. A tap passes the post id and
 * position on; the delete button does the same.
 */
public class ReleaseAdapter extends RecyclerView.Adapter<ReleaseAdapter.ViewHolder> {
    /**
     * The adapter's own list of posts, cleared and refilled by upData.
     */
    private List<BlogBean2.ListBean> mData = new ArrayList<>();
    private ReleaseListener listener;

    /**
     * Null or empty input clears the list.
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BlogBean2.ListBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getM_Title());
        holder.tvBody.setText(bean.getM_Body());
        holder.tvTime.setText(bean.getM_CreateTime());
        // Likes and replies share one text view, so 5 likes and 2 replies read "赞 5  评论 2", with
        // two spaces between the parts.
        holder.tvNum.setText("赞 " + bean.getM_ThumbNum() + "  评论 " + bean.getM_ReplyNum());
        // Delete only reports the post id and position. The row stays until upData is called with
        // a new list.
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDel(bean.getM_BLogID(), position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean.getM_BLogID(), position);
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
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_body)
        TextView tvBody;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(ReleaseListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks take the post id first and the position second.
     */
    public interface ReleaseListener {
        void onItemClick(String blogID, int pos);

        void onItemDel(String blogID, int pos);
    }
}

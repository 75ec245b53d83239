/*
 * Shows favourite posts with their titles, times and author names, taking the names from a
 * separate user list sent in the same bean. updata takes both lists from a CollectionBean, falls
 * back to an empty list when either is null, and rebinds every row. A tap passes the post's blog
 * ID and a long press passes the row position to one CollectionsListener; that position is what
 * removeData expects.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite posts: title, author (the user whose M_UID matches the post's) and time.
 * It shows the bean's own list, so removeData also drops the row from the screen's bean and
 * positions stay in step with it.
 */
public class CollectionsAdapter extends RecyclerView.Adapter<CollectionsAdapter.ViewHolder> {
    private List<CollectionBean.ListBean> mData = new ArrayList<>();
    /**
     * Authors for the rows, matched to each row by M_UID at bind time.
     */
    private List<CollectionBean.UserBean> mUsers = new ArrayList<>();
    private CollectionsListener collectionsListener;

    public CollectionsAdapter(Context mContext) {
    }

    public void updata(CollectionBean bean) {
        mData = bean.getList() != null ? bean.getList() : new ArrayList<CollectionBean.ListBean>();
        mUsers = bean.getUser() != null ? bean.getUser() : new ArrayList<CollectionBean.UserBean>();
        notifyDataSetChanged();
    }

    /**
     * Removes the row at pos; returns true when no row is left.
     */
    public boolean removeData(int pos) {
        // List.remove throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        // The full rebind that follows gives every row's click handlers its new position after the
        // shift.
        mData.remove(pos);
        notifyDataSetChanged();
        return mData.isEmpty();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collections, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CollectionBean.ListBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getM_Title());
        holder.tvTime.setText(bean.getM_CreateTime());
        // Cleared first so a reused row never keeps the previous author when no user matches.
        holder.tvName.setText("");
        // Linear search: the first user whose M_UID is non-null and equal to the post's wins, and
        // a post with no match shows no name.
        for (CollectionBean.UserBean user : mUsers) {
            if (user.getM_UID() != null && user.getM_UID().equals(bean.getM_UID())) {
                holder.tvName.setText(user.getM_Name());
                break;
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collectionsListener != null) {
                    collectionsListener.onItem(bean.getM_BLogID());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (collectionsListener != null) {
                    collectionsListener.onLongClickListener(position);
                }
                // Returning true consumes the long press, so the ordinary click does not fire as
                // well.
                return true;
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
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setCollectionsListener(CollectionsListener collectionsListener) {
        this.collectionsListener = collectionsListener;
    }

    public interface CollectionsListener {
        void onItem(String blogID);

        void onLongClickListener(int pos);
    }
}

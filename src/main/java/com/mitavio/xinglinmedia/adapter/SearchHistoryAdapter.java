/*
 * Holds search-history rows in its own list. upData refills that list by copying the given items,
 * while upDataRemove and upDataClear shrink it, and each of these calls redraws every row. Each
 * row shows one bean's text, and a tap reports the row index and the text to the listener set by
 * setListener, so the caller can match the index against its own copy of the list.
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
import com.mitavio.xinglinmedia.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Past search terms, newest first; a tap passes the term and its position on.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {
    private List<SearchHistoryBean> mData = new ArrayList<>();
    private SearchHistoryListener listener;

    /**
     * Copies the given list rather than keeping it, so later changes to the caller's list only
     * show after upData runs again; null or an empty list leaves no rows.
     */
    public void upData(List<SearchHistoryBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * pos must lie in 0..size-1, or List.remove throws IndexOutOfBoundsException. The full redraw
     * rebinds every row, so click handlers bound below the removed row get their new, lower
     * positions.
     */
    public void upDataRemove(int pos) {
        mData.remove(pos);
        notifyDataSetChanged();
    }

    public void upDataClear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position and bean are captured when the row is bound. Every change to mData calls
        // notifyDataSetChanged, so rows are rebound and the captured index matches the list again.
        final SearchHistoryBean bean = mData.get(position);
        holder.tvText.setText(bean.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(position, bean.getText());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(SearchHistoryListener listener) {
        this.listener = listener;
    }

    public interface SearchHistoryListener {
        void onItem(int pos, String text);
    }
}

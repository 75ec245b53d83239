/*
 * Shows strings as single text rows: onCreateViewHolder inflates the answer layout, ButterKnife
 * binds its text view in the holder, and onBindViewHolder writes the string at the position. The
 * row count is the size of mData, so an empty list draws nothing.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Answer options of a consultation question, one text row each. The screen hands it no rows.
 */
public class IllAskAnswerAdapter extends RecyclerView.Adapter<IllAskAnswerAdapter.ViewHolder> {
    /**
     * Starts empty; getItemCount reads its size, so onBindViewHolder only sees positions inside
     * it.
     */
    private List<String> mData = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ill_ask_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvAnswer.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

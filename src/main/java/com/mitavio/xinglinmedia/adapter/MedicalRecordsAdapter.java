/*
 * Shows a list of strings as content rows. updata replaces the list and redraws, and
 * onBindViewHolder sets each row's text from the string at its position. No listener is attached,
 * so rows do not react to taps.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Case records, one text row each.
 */
public class MedicalRecordsAdapter extends RecyclerView.Adapter<MedicalRecordsAdapter.ViewHolder> {
    private List<String> mData = new ArrayList<>();

    public MedicalRecordsAdapter(Context mContext) {
    }

    /**
     * Clears first, so each call shows only the new list; null or empty input leaves zero rows.
     */
    public void updata(List<String> list) {
        mData.clear();
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        // A full refresh is used since any number of rows may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_records, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvContent.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Draws one cell for each time string in the list the screen hands in. A cell's text depends only
 * on whether its string is empty, and its background only on whether it is the selected cell. A
 * tap records the position, redraws all cells, then passes that cell's string to the listener.
 * upData replaces the list but keeps the selection index.
 */
package com.mitavio.xinglinmedia.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * The week's consulting slots (21 cells: mornings, afternoons, nights); a slot with a time
 * shows "坐诊". A tap marks the cell and passes its time ("" for a free slot) on.
 */
public class DoctorAskDateAdapter extends RecyclerView.Adapter<DoctorAskDateAdapter.ViewHolder> {
    private List<String> mData = new ArrayList<>();
    /**
     * -1 means no cell is selected, so no cell has the yellow background until the first tap.
     */
    private int selectedPos = -1;
    private DoctorAskDateListener doctorAskDateListener;

    public void upData(List<String> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_ask_date, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String time = mData.get(position);
        // TextUtils.isEmpty treats null and "" alike, so both give a blank cell.
        holder.tvDate.setText(TextUtils.isEmpty(time) ? "" : "坐诊");
        holder.tvDate.setBackgroundColor(position == selectedPos ? Color.parseColor("#ffc13d") : Color.parseColor("#f5f5f5"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = position;
                notifyDataSetChanged();
                if (doctorAskDateListener != null) {
                    // The raw string is passed on, so for a slot without a time it may be null or
                    // empty.
                    doctorAskDateListener.onDateItemListener(time);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDoctorAskDateListener(DoctorAskDateListener doctorAskDateListener) {
        this.doctorAskDateListener = doctorAskDateListener;
    }

    public interface DoctorAskDateListener {
        void onDateItemListener(String str);
    }
}

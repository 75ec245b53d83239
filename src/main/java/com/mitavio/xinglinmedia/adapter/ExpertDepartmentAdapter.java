/*
 * Draws department names in a column. Row 0 is a grey heading that ignores taps, and every other
 * row is highlighted when it matches selectedPos. A tap stores the position and hands the position
 * and department name to the listener. upData replaces the whole list and leaves selectedPos
 * unchanged.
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

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ExpertlistBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The department column of the expert list. Row 0 is the "科室" heading the presenter puts
 * first; row 1 starts selected, as the screen shows its doctors first. A tap on a department
 * marks it and passes its position and name on.
 */
public class ExpertDepartmentAdapter extends RecyclerView.Adapter<ExpertDepartmentAdapter.ViewHolder> {
    private List<ExpertlistBean.DepartmentListBean> mData = new ArrayList<>();
    /**
     * Starts at 1, the first row under the heading. Taps never set it to 0, because row 0 has no
     * click listener.
     */
    private int selectedPos = 1;
    private ExpertListListener listener;

    public ExpertDepartmentAdapter(Context mContext) {
    }

    public void upData(List<ExpertlistBean.DepartmentListBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert_department, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ExpertlistBean.DepartmentListBean bean = mData.get(position);
        holder.tvDepartment.setText(bean.getM_DepartmentName());
        // A recycled holder may come from a department row, so the heading also clears the click
        // listener and resets both colours.
        if (position == 0) {
            holder.tvDepartment.setTextColor(Color.parseColor("#999999"));
            holder.tvDepartment.setBackgroundColor(Color.parseColor("#f5f5f5"));
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The selected row gets orange text on white, and the others get dark text on the column's
        // grey.
        boolean selected = position == selectedPos;
        holder.tvDepartment.setTextColor(selected ? Color.parseColor("#ff6000") : Color.parseColor("#333333"));
        holder.tvDepartment.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#f5f5f5"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the adapter position captured at bind and counts the heading, so
                // the first department reports 1.
                selectedPos = position;
                if (listener != null) {
                    listener.onDepartmentItem(position, bean.getM_DepartmentName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_department)
        TextView tvDepartment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(ExpertListListener listener) {
        this.listener = listener;
    }

    public interface ExpertListListener {
        void onDepartmentItem(int pos, String department);
    }
}

/*
 * Lists job titles and highlights one selected row. A tap only reports the position and bean. The
 * highlight moves only when upDataSelected is called.
 */
package com.mitavio.xinglinmedia.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.DoctorPositionBean;

import java.util.List;

/**
 * Job titles to pick from; the selected one is marked, and a tap passes its position and bean on.
 */
public class PopJobSelectAdapter extends RecyclerView.Adapter<PopJobSelectAdapter.ViewHolder> {
    /**
     * The caller's list is held as is, not copied, so changes to it show after the next redraw. It
     * must not be null, because getItemCount reads its size.
     */
    private List<DoctorPositionBean.DataBean> mData;
    /**
     * -1 matches no position, so no row is highlighted until upDataSelected is called.
     */
    private int selected = -1;
    private PopJobSelectListener listener;

    public PopJobSelectAdapter(List<DoctorPositionBean.DataBean> mData) {
        this.mData = mData;
    }

    /**
     * Redraws every row, which clears the old highlight and draws the new one. A position outside
     * the list highlights nothing.
     */
    public void upDataSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_job_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DoctorPositionBean.DataBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_PositionName());
        // The colour is set on every bind, both ways, so a recycled view that was highlighted is
        // reset.
        holder.tvName.setTextColor(position == selected ? Color.parseColor("#ffc13e") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(PopJobSelectListener listener) {
        this.listener = listener;
    }

    public interface PopJobSelectListener {
        void onItem(int pos, DoctorPositionBean.DataBean bean);
    }
}

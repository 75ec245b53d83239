/*
 * Shows a hospital's departments from the very list the screen hands to upData, not a copy.
 * Removals or edits the screen makes on that list therefore show after the next
 * notifyDataSetChanged. A tap passes the whole bean to the listener, and a long press passes the
 * position and department name.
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
import com.mitavio.xinglinmedia.bean.MineHospitalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A hospital's departments: name and brief. A tap passes the department on, a long press its
 * position and name. It shows the list it is handed, so rows the screen removes from that list
 * go after notifyDataSetChanged.
 */
public class HospSettingDepartmentAdapter extends RecyclerView.Adapter<HospSettingDepartmentAdapter.ViewHolder> {
    /**
     * After upData this is the caller's list. A null argument puts a fresh empty list in its
     * place, so getItemCount never sees null.
     */
    private List<MineHospitalBean.DataBean.MDepartmentListBean> mData = new ArrayList<>();
    private HospSettingDepartmentListener listener;

    public void upData(List<MineHospitalBean.DataBean.MDepartmentListBean> data) {
        // Because the reference is kept, getItemCount follows the caller's list at once, and the
        // rows on screen change once notifyDataSetChanged is called.
        mData = data != null ? data : new ArrayList<MineHospitalBean.DataBean.MDepartmentListBean>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hosp_setting_department, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MineHospitalBean.DataBean.MDepartmentListBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_DepartmentName());
        holder.tvBrief.setText(bean.getM_Brief());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The bean itself is passed, so the screen receives the same object that sits
                    // in the shared list.
                    listener.onItem(bean);
                }
            }
        });
        // Returning true marks the long press as consumed, so no plain click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // The position reported is this row's index in the shared list as of the last
                    // bind.
                    listener.onItemLongClick(position, bean.getM_DepartmentName());
                }
                return true;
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
        @BindView(R.id.tv_brief)
        TextView tvBrief;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(HospSettingDepartmentListener listener) {
        this.listener = listener;
    }

    public interface HospSettingDepartmentListener {
        void onItem(MineHospitalBean.DataBean.MDepartmentListBean bean);

        void onItemLongClick(int pos, String title);
    }
}

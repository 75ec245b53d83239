/*
 * Shows each speciality from a user profile as one name row and reports taps through
 * IllAskListener. upData replaces the held list wholesale and redraws. onBindViewHolder attaches a
 * fresh click handler on every bind, and that handler reads the listener field only when tapped,
 * so setListener may be called before or after the data arrives.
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
import com.mitavio.xinglinmedia.bean.MineUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's specialities; a tap passes the speciality on.
 */
public class IllAskAdapter extends RecyclerView.Adapter<IllAskAdapter.ViewHolder> {
    /**
     * The adapter's own list; upData copies the caller's elements into it, so later changes to the
     * caller's list do not show until upData runs again.
     */
    private List<MineUserBean.DataBean.MSpecialityListBean> mData = new ArrayList<>();
    private IllAskListener listener;

    public void upData(List<MineUserBean.DataBean.MSpecialityListBean> data) {
        mData.clear();
        // Null or empty input leaves the list empty, giving zero rows instead of an exception.
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ill_ask, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is captured as final so the click handler passes on the same object that this
        // binding drew.
        final MineUserBean.DataBean.MSpecialityListBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_SpecialityName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(bean);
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

    public void setListener(IllAskListener listener) {
        this.listener = listener;
    }

    public interface IllAskListener {
        void onItem(MineUserBean.DataBean.MSpecialityListBean bean);
    }
}

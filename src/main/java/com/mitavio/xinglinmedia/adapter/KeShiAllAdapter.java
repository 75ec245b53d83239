/*
 * Binds department beans to rows with a name and a logo loaded through GlideApp, and reports taps
 * with the whole bean through KeShiAllListener. upData replaces the held list and redraws every
 * row. It takes the Glide context from each row view, so it needs no Context in a constructor.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.DepartmentsBean;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * All departments of a hospital: logo and name; a tap passes the department on.
 */
public class KeShiAllAdapter extends RecyclerView.Adapter<KeShiAllAdapter.ViewHolder> {
    private List<DepartmentsBean.DataBean> mData = new ArrayList<>();
    private KeShiAllListener listener;

    public void upData(List<DepartmentsBean.DataBean> data) {
        mData.clear();
        // Null or empty data clears the list instead of throwing.
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keshi_all, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DepartmentsBean.DataBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_DepartmentName());
        // The logo request is the bean's logo value joined to a fixed prefix; the same drawable
        // shows while loading and when the load fails, so a missing logo still fills the slot.
        GlideApp.with(holder.itemView.getContext())
                .load("http://api.example/image/?img=" + bean.getM_Logo())
                .placeholder(R.mipmap.icon_empty_news2)
                .error(R.mipmap.icon_empty_news2)
                .into(holder.imgLogo);
        // A new handler is set on every bind, replacing the one from the row's previous item when
        // the holder is reused.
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
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(KeShiAllListener listener) {
        this.listener = listener;
    }

    public interface KeShiAllListener {
        void onItem(DepartmentsBean.DataBean bean);
    }
}

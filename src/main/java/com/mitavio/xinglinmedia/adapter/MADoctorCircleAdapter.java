/*
 * Binds recommended-department beans to rows showing a name and a Glide-loaded logo, and forwards
 * taps with the bean to MADoctorCircleListener. The Context given to the constructor is kept and
 * used for every Glide request, so it has to stay valid while rows are bound. upData replaces the
 * list and redraws; the listener may be set before or after the data, since handlers read the
 * field only when tapped.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended department circles of the medical association page: logo and name; a tap passes
 * the circle on.
 */
public class MADoctorCircleAdapter extends RecyclerView.Adapter<MADoctorCircleAdapter.ViewHolder> {
    private List<RecDepartmentBean.DataBean> mData = new ArrayList<>();
    /**
     * Used for the Glide requests in onBindViewHolder.
     */
    private Context mContext;
    private MADoctorCircleListener maDoctorCircleListener;

    public MADoctorCircleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void upData(List<RecDepartmentBean.DataBean> data) {
        mData.clear();
        // Null or empty data leaves zero rows instead of throwing.
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ma_doctor_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so the handler reports the item drawn in this binding, even after the
        // holder is later reused.
        final RecDepartmentBean.DataBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_DepartmentName());
        // The logo url is a fixed prefix plus the bean's logo value; one placeholder drawable
        // covers both loading and errors.
        GlideApp.with(mContext)
                .load("http://api.example/image/?img=" + bean.getM_Logo())
                .placeholder(R.mipmap.icon_empty_news2)
                .error(R.mipmap.icon_empty_news2)
                .into(holder.imgLogo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (maDoctorCircleListener != null) {
                    maDoctorCircleListener.onDoctorCircleListener(bean);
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

    public void setMaDoctorCircleListener(MADoctorCircleListener maDoctorCircleListener) {
        this.maDoctorCircleListener = maDoctorCircleListener;
    }

    public interface MADoctorCircleListener {
        void onDoctorCircleListener(RecDepartmentBean.DataBean bean);
    }
}

/*
 * Keeps a growing list of doctors for a paged screen. upData appends each doctor whose M_DoctorID
 * is not already held and never clears the list, so the list only grows over the adapter's life.
 * onBindViewHolder fills the name, hospital and photo from the bean at each position, and a tap
 * reports that bean's doctor id to the listener.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.FamousDoctorBean;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Famous doctors: photo, name and hospital; a tap passes the doctor's id on. The screen hands
 * in each page it loads, so upData adds the doctors not held yet.
 */
public class DoctorHouseAdapter extends RecyclerView.Adapter<DoctorHouseAdapter.ViewHolder> {
    private List<FamousDoctorBean.DataBean> mData = new ArrayList<>();
    private Context mContext;
    private DoctorHouseListener listener;

    public DoctorHouseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Order is kept: new doctors go after those already held, in the order given. Duplicates
     * within one page are also dropped, because each add is seen by the next contains check.
     */
    public void upData(List<FamousDoctorBean.DataBean> data) {
        for (FamousDoctorBean.DataBean bean : data) {
            if (!contains(bean.getM_DoctorID())) {
                mData.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A linear scan over all held doctors. A held doctor with a null id matches nothing, so
     * doctors without an id are added on every call.
     */
    private boolean contains(String doctorId) {
        for (FamousDoctorBean.DataBean bean : mData) {
            if (bean.getM_DoctorID() != null && bean.getM_DoctorID().equals(doctorId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_house, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FamousDoctorBean.DataBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_Name());
        holder.tvHospital.setText(bean.getM_HospitalName());
        // The photo id is appended to a fixed image endpoint. The head-portrait icon shows while
        // loading and when the load fails.
        GlideApp.with(mContext)
                .load("http://api.example/image/?img=" + bean.getM_Photo())
                .placeholder(R.mipmap.icon_head_portrait)
                .error(R.mipmap.icon_head_portrait)
                .into(holder.imgHead);
        // The listener is looked up when the tap happens, so setListener may be called after the
        // rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(bean.getM_DoctorID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        RoundedImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(DoctorHouseListener listener) {
        this.listener = listener;
    }

    public interface DoctorHouseListener {
        void onItem(String docID);
    }
}

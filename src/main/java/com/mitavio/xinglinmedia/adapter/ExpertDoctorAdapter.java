/*
 * Shows the experts handed in by upData, which replaces the whole list. Each row takes its name,
 * hospital and label from its bean and loads the first photo's URL as given. A tap reports the
 * bean's M_UID to the listener.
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
import com.mitavio.xinglinmedia.bean.ExpertlistBean;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The experts of the selected department: photo, name, hospital and label; a tap passes the
 * expert's user id on.
 */
public class ExpertDoctorAdapter extends RecyclerView.Adapter<ExpertDoctorAdapter.ViewHolder> {
    /**
     * The adapter's own list, refilled by upData; null or empty input empties it.
     */
    private List<ExpertlistBean.ExpertListBean> mData = new ArrayList<>();
    private Context mContext;
    private ExpertDoctorListener listener;

    public ExpertDoctorAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void upData(List<ExpertlistBean.ExpertListBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert_doctor, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExpertlistBean.ExpertListBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_Name());
        holder.tvHospital.setText(bean.getM_HospitalName());
        holder.tvLabel.setText(bean.getM_ExpertLabel());
        // Only the first photo in the list is used. With no photo list, or an empty one, photo
        // stays null, and Glide then shows the head-portrait icon set below.
        String photo = null;
        if (bean.getM_Photo() != null && !bean.getM_Photo().isEmpty()) {
            // M_URL is loaded as is, with no endpoint prefix.
            photo = bean.getM_Photo().get(0).getM_URL();
        }
        GlideApp.with(mContext)
                .load(photo)
                .placeholder(R.mipmap.icon_head_portrait)
                .error(R.mipmap.icon_head_portrait)
                .into(holder.imgHead);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The bean's M_UID is what is passed, although the callback parameter is named
                    // doctorID.
                    listener.onDoctorItem(bean.getM_UID());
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
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(ExpertDoctorListener listener) {
        this.listener = listener;
    }

    public interface ExpertDoctorListener {
        void onDoctorItem(String doctorID);
    }
}

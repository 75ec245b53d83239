/*
 * Shows one day's appointments, and updata replaces the rows and redraws. Each bind cuts a time
 * span from the start and end stamps, shows whether a case exists, fills in the booker's name and
 * hospital, and loads the first photo through Glide. A row tap hands on the span it built and the
 * booker bean.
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
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The appointments of one day: who booked, their hospital, the time span ("HH:mm-HH:mm") and
 * whether a case was filled in. A tap passes whether a case exists, the time id, the time span
 * and the booker on.
 */
public class ReservationsAdapter extends RecyclerView.Adapter<ReservationsAdapter.ViewHolder> {
    /**
     * The adapter's own list, refilled by updata.
     */
    private List<AppointmentExpertBean.ListBean> mData = new ArrayList<>();
    /**
     * Kept for Glide, which is called with it on each bind.
     */
    private Context mContext;
    private OnReservationsListener onReservationsListener;

    public ReservationsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void updata(List<AppointmentExpertBean.ListBean> list) {
        mData.clear();
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reservations, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppointmentExpertBean.ListBean bean = mData.get(position);
        final AppointmentExpertBean.ListBean.MDoctorBean doctor = bean.getM_Doctor();
        // Takes characters 11 to 15 of each stamp, so both stamps must be at least 16 characters
        // long or substring throws StringIndexOutOfBoundsException, and a null stamp throws
        // NullPointerException. For a stamp laid out as yyyy-MM-dd HH:mm:ss those characters are
        // HH:mm, giving a span such as 09:00-09:30.
        final String time = bean.getM_StartDateTime().substring(11, 16) + "-" + bean.getM_EndDateTime().substring(11, 16);
        holder.tvTime.setText(time);
        // Only 0 reads as no case filled in. Any other value offers to view the case.
        holder.tvRecord.setText(bean.getMedicalRecordExists() == 0 ? "未填写病例" : "查看病例");
        // Stays null when there is no booker or the booker has no photo. Glide then shows the
        // head-portrait error image.
        String photo = null;
        if (doctor != null) {
            holder.tvName.setText(doctor.getM_Name());
            holder.tvHospital.setText(doctor.getM_HospitalName());
            if (doctor.getM_Photo() != null && !doctor.getM_Photo().isEmpty()) {
                photo = doctor.getM_Photo().get(0).getM_URL();
            }
        } else {
            // The texts are cleared when the booker is missing, so a recycled row does not show
            // the previous booker.
            holder.tvName.setText("");
            holder.tvHospital.setText("");
        }
        GlideApp.with(mContext)
                .load(photo)
                .placeholder(R.mipmap.icon_head_portrait)
                .error(R.mipmap.icon_head_portrait)
                .into(holder.imgHead);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReservationsListener != null) {
                    // The same span string shown in the row is passed on, and the doctor bean may
                    // be null.
                    onReservationsListener.onItem(bean.getMedicalRecordExists(), bean.getM_ID(), time, doctor);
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
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_record)
        TextView tvRecord;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnReservationsListener(OnReservationsListener onReservationsListener) {
        this.onReservationsListener = onReservationsListener;
    }

    public interface OnReservationsListener {
        void onItem(int MedicalRecordExists, String timeID, String time, AppointmentExpertBean.ListBean.MDoctorBean doctorBean);
    }
}

/*
 * Lists a user's open expert appointments and turns taps on each row's buttons into calls on one
 * AppointmentExpertListener. The screen sets the row mode with updataType and then loads rows with
 * updata. The mode is shared by every row and updataType does not refresh anything, so setting it
 * first means the rebind that updata triggers already uses the new mode. Each row shows the
 * expert's name and the start time, and its buttons pass the appointment ID, the expert, the times
 * and a photo ID to the listener.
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

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.AppointmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's open appointments with an expert. Type 0 rows can enter the consultation, be
 * cancelled and have their case written; type 1 rows only show their case.
 */
public class AppointmentUnFinishAdapter extends RecyclerView.Adapter<AppointmentUnFinishAdapter.ViewHolder> {
    private List<AppointmentBean.ListBean> mData = new ArrayList<>();
    /**
     * Shared mode for every row: 0 shows the consultation and cancel buttons and lets the case be
     * written, and any other value hides both buttons. Changing it alone redraws no rows.
     */
    private int type;
    private AppointmentExpertListener appointmentExpertListener;

    public AppointmentUnFinishAdapter(Context mContext) {
    }

    public void updataType(int type) {
        this.type = type;
    }

    /**
     * Copies the items of the given list into this adapter's own list; a null or empty list leaves
     * no rows. Every visible row is then rebound.
     */
    public void updata(List<AppointmentBean.ListBean> list) {
        mData.clear();
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_unfinish, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppointmentBean.ListBean bean = mData.get(position);
        final AppointmentBean.ListBean.MExpertBean expert = bean.getM_Expert();
        holder.tvName.setText(expert.getM_Name());
        holder.tvTime.setText(bean.getM_StartDateTime());
        holder.tvConsultation.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        holder.tvCancel.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // The case button shows in both modes; the third argument tells the listener whether this
        // row is in mode 0.
        holder.tvCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointmentExpertListener != null) {
                    appointmentExpertListener.onItemCase(bean.getM_ID(), expert, type == 0);
                }
            }
        });
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointmentExpertListener != null) {
                    appointmentExpertListener.onCancelListener();
                }
            }
        });
        holder.tvConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointmentExpertListener != null) {
                    // The expert's first photo supplies the image ID; with a null or empty photo
                    // list an empty string is passed instead.
                    String image = "";
                    if (expert.getM_Photo() != null && !expert.getM_Photo().isEmpty()) {
                        image = expert.getM_Photo().get(0).getM_ImageID();
                    }
                    appointmentExpertListener.onItemConsultation(expert.getM_Mobile(), bean.getM_StartDateTime(),
                            bean.getM_EndDateTime(), bean.getM_ID(), expert.getM_Name(), image);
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
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_case)
        TextView tvCase;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_consultation)
        TextView tvConsultation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setAppointmentExpertListener(AppointmentExpertListener appointmentExpertListener) {
        this.appointmentExpertListener = appointmentExpertListener;
    }

    public interface AppointmentExpertListener {
        void onItemCase(String timeID, AppointmentBean.ListBean.MExpertBean bean, boolean canWrite);

        void onItemConsultation(String phoneNum, String startTime, String endTime, String timeId, String exportName, String exportImage);

        void onCancelListener();
    }
}

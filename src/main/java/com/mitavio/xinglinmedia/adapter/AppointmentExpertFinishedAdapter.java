/*
 * Shows an expert's appointment groups in a RecyclerView. updataType sets the mode, and updata
 * replaces the list and refreshes. Each bind then writes the day, time span and count, shows the
 * consultation button only in type 0, and wires two callbacks. The button reports the group's
 * start time. A row click reports the day, the start time, the type as read at click time, and the
 * meeting room number and password.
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
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per day group of an expert's appointments: day, time span and number of appointments.
 * Type 0 (waiting) also offers entering the consultation; type 1 (expired) does not.
 */
public class AppointmentExpertFinishedAdapter extends RecyclerView.Adapter<AppointmentExpertFinishedAdapter.ViewHolder> {
    private List<AppointmentExpertBean.ListBean> mData = new ArrayList<>();
    /**
     * Starts at 0, so rows drawn before updataType is called behave as type 0.
     */
    private int type;
    private AppointmentListener appointmentListener;

    public AppointmentExpertFinishedAdapter(Context mContext) {
    }

    /**
     * Does not refresh any rows, so call it before updata; rows already on screen keep the old
     * button visibility until they are bound again.
     */
    public void updataType(int type) {
        this.type = type;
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_expert, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppointmentExpertBean.ListBean bean = mData.get(position);
        // Takes the first ten characters as the day, so M_StartDateTime must be at least ten
        // characters long or substring throws. For a value shaped like "yyyy-MM-dd HH:mm", this
        // leaves the "yyyy-MM-dd" part.
        final String date = bean.getM_StartDateTime().substring(0, 10);
        holder.tvDate.setText(date);
        holder.tvTime.setText(bean.getTime());
        holder.tvNum.setText(bean.getNum() + "个预约");
        holder.tvConsultation.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden, but a GONE view receives no
        // taps, so only type 0 rows can fire it.
        holder.tvConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointmentListener != null) {
                    appointmentListener.onConsultationListener(bean.getM_StartDateTime());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointmentListener != null) {
                    appointmentListener.onItem(date, bean.getM_StartDateTime(), type,
                            bean.getM_MeetingRoomNum(), bean.getM_MeetingRoomPwd());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_consultation)
        TextView tvConsultation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setAppointmentListener(AppointmentListener appointmentListener) {
        this.appointmentListener = appointmentListener;
    }

    public interface AppointmentListener {
        void onItem(String date, String startTime, int type, String roomNum, String roomPwd);

        void onConsultationListener(String startTime);
    }
}

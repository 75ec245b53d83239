/*
 * Lists the user's appointments in a RecyclerView. updataType sets the mode, and updata replaces
 * the list and refreshes. Each bind shows the expert's name and the start time, then wires a case
 * button and a video button to the optional listener. The case callback carries the appointment
 * id, the expert bean and a writable flag. The video button appears only when M_Video is
 * non-empty, and it reports the video, the expert name and the start time.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * The user's appointments with an expert: the case can be read, and a recorded video, when
 * there is one, opened. Only type 0 rows let the case be edited.
 */
public class AppointmentFinishedAdapter extends RecyclerView.Adapter<AppointmentFinishedAdapter.ViewHolder> {
    private List<AppointmentBean.ListBean> mData = new ArrayList<>();
    /**
     * Defaults to 0, so the case is writable until updataType sets another mode.
     */
    private int type;
    private AppointmentExpertListener appointmentExpertListener;

    public AppointmentFinishedAdapter(Context mContext) {
    }

    /**
     * Redraws nothing by itself. Because type is read inside the click handlers, rows that are
     * already bound use the new value on their next tap.
     */
    public void updataType(int type) {
        this.type = type;
    }

    public void updata(List<AppointmentBean.ListBean> list) {
        mData.clear();
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_finished, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppointmentBean.ListBean bean = mData.get(position);
        // M_Expert must be non-null, because its name is read straight away and the same bean is
        // passed to both callbacks.
        final AppointmentBean.ListBean.MExpertBean expert = bean.getM_Expert();
        holder.tvName.setText(expert.getM_Name());
        holder.tvTime.setText(bean.getM_StartDateTime());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the video button.
        holder.tvVideo.setVisibility(TextUtils.isEmpty(bean.getM_Video()) ? View.GONE : View.VISIBLE);
        holder.tvCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointmentExpertListener != null) {
                    appointmentExpertListener.onItemCase(bean.getM_ID(), expert, type == 0);
                }
            }
        });
        holder.tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointmentExpertListener != null) {
                    appointmentExpertListener.onVideoListener(bean.getM_Video(), expert.getM_Name(), bean.getM_StartDateTime());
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
        @BindView(R.id.tv_video)
        TextView tvVideo;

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

        void onVideoListener(String video, String name, String date);
    }
}

/*
 * Renders one time period per cell inside a reservation card, styling it by the card's state (0
 * bookable, 1 booked by the user, 2 full) and by whether the period already has a doctor attached.
 * Selection in a bookable card lives in clickPosition: a tap stores the position and refreshes the
 * grid. The rebind of the selected cell then reports its period ID through OnTimeClickListener, so
 * the callback comes from convert rather than from the click handler. setSelectId likewise stores
 * the user ID for state 1 and refreshes.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ReservationBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DoctorResevationChildAdapter extends CommonAdapter<ReservationBean.ListBean> {
    /**
     * Position of the selected cell, kept as a decimal string. Null or empty means nothing is
     * selected, and it is parsed back with Integer.parseInt when compared.
     */
    private String clickPosition;
    private OnTimeClickListener listener;
    private String selectId;
    /**
     * Card state fixed at construction: 0 bookable, 1 booked by the current user, 2 fully booked.
     */
    private int doctorReservationType;
    private Context mContext;

    public void setClickPosition(String clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    public void setListener(OnTimeClickListener listener) {
        this.listener = listener;
    }


    public void setSelectId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }


    public DoctorResevationChildAdapter(Context context, int layoutId, List<ReservationBean.ListBean> datas, int doctorReservationType) {
        super(context, layoutId, datas);
        mContext = context;
        this.doctorReservationType = doctorReservationType;
    }

    @Override
    protected void convert(ViewHolder holder, ReservationBean.ListBean periodBean, final int position) {
        Resources resources = mContext.getResources();
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvRecord = holder.getView(R.id.tv_record);
        LinearLayout linearBack = holder.getView(R.id.linear_back);
        // periodType is 1 when the period has a doctor attached, which is treated as taken, and 0
        // when it is free.
        int periodType = 0;
        ReservationBean.ListBean.DoctorBean requestDoctorBean = periodBean.getDoctor();
        if (requestDoctorBean != null) {
            periodType = 1;
        }
        int color = 0;
        int drawable = 0;
        String textContent = null;
        String[] start = periodBean.getM_StartDateTime().split(" ");
        String[] end = periodBean.getM_EndDateTime().split(" ");
        String starts = start[1];
        String ends = end[1];
        // Times keep only hours and minutes, e.g. 14:00:00 becomes 14:00.
        starts = starts.substring(0, starts.length() - 3);
        ends = ends.substring(0, ends.length() - 3);
        switch (doctorReservationType) {
            case 0:
                if (periodType == 0) {
                    tvRecord.setVisibility(View.GONE);
                    if (clickPosition != null && !clickPosition.equals("")) {
                        // The selected free cell turns orange and fires the listener with its
                        // period ID each time it is rebound, so any refresh repeats the callback.
                        if (Integer.parseInt(clickPosition) == position) {
                            color = R.color.color_ff6000;
                            drawable = R.drawable.shape_reservation_orange_text;
                            textContent = starts + "-" + ends;
                            if (listener != null) {
                                listener.onTimeClickListener(periodBean.getM_ID(), position);
                            }
                        } else {
                            color = R.color.color_333333;
                            drawable = R.drawable.shape_reservation_black_text;
                            textContent = starts + "-" + ends;
                        }
                    } else {
                        color = R.color.color_333333;
                        drawable = R.drawable.shape_reservation_black_text;
                        textContent = starts + "-" + ends;
                    }
                } else {
                    // A taken period in a bookable card shows the doctor's hospital name in gray
                    // instead of its time.
                    tvRecord.setVisibility(View.GONE);
                    color = R.color.color_cacaca;
                    drawable = R.drawable.shape_reservation_gray_text;
                    textContent = periodBean.getDoctor().getM_HospitalName();
                }
                break;
            case 1:
                // The period whose request UID equals selectId is the user's own and is shown
                // green with the record label visible. The rest are black if free, or gray with
                // the hospital name if taken.
                if (selectId != null && !selectId.equals("")) {
                    String id = periodBean.getM_RequestUID();
                    if (selectId.equals(id)) {
                        color = R.color.color_0cd301;
                        drawable = R.drawable.shape_reservation_green_text;
                        textContent = starts + "-" + ends;
                        tvRecord.setVisibility(View.VISIBLE);
                    } else {
                        if (periodType == 0) {
                            color = R.color.color_333333;
                            drawable = R.drawable.shape_reservation_black_text;
                            textContent = starts + "-" + ends;
                        } else {
                            color = R.color.color_cacaca;
                            drawable = R.drawable.shape_reservation_gray_text;
                            textContent = periodBean.getDoctor().getM_HospitalName();
                        }
                        tvRecord.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                color = R.color.color_cacaca;
                drawable = R.drawable.shape_reservation_gray_text;
                // In a full card every cell is gray, and a period with no doctor shows a fixed
                // default hospital label.
                if (periodBean.getDoctor() == null){
                    textContent = "默认医院";
                }else {
                    textContent = periodBean.getDoctor().getM_HospitalName();
                }

                break;
        }
        tvTime.setTextColor(resources.getColor(color));
        linearBack.setBackground(resources.getDrawable(drawable));
        tvTime.setText(textContent);
        int finalPeriodType = periodType;
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only free periods in a bookable card react to taps. The tapped position becomes
                // the selection and the whole grid rebinds, even when the same cell is tapped
                // again, so the callback fires again.
                if (doctorReservationType == 0) {
                    if (finalPeriodType == 0) {
                        if (clickPosition != null && !clickPosition.equals("")) {
                            if (!clickPosition.equals("" + position)) {
                                clickPosition = "" + position;
                            }
                        } else {
                            clickPosition = "" + position;
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public interface OnTimeClickListener {
        void onTimeClickListener(String id, int position);
    }
}

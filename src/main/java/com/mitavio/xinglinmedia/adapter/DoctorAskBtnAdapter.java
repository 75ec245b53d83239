/*
 * Draws one consult button for each state string the screen hands in, taking each row's name and
 * icon from fixed tables by position. A tap stores the position as the selection, redraws every
 * row so that only that row has orange text, then tells the listener. The selection lives only in
 * this adapter, and upData does not reset it.
 */
package com.mitavio.xinglinmedia.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The four consult types of a doctor (free, paid, registration, family doctor) with the state
 * text the screen hands in for each; the tapped one is marked and its position passed on.
 */
public class DoctorAskBtnAdapter extends RecyclerView.Adapter<DoctorAskBtnAdapter.ViewHolder> {
    /**
     * Names and icons are matched by index, and both tables hold four entries.
     */
    private static final String[] NAMES = {"免费咨询", "付费咨询", "预约挂号", "家庭医生"};
    private static final int[] ICONS = {R.mipmap.icon_ask_free_small, R.mipmap.icon_ask_pay_small,
            R.mipmap.icon_yuyue_guahao_small, R.mipmap.icon_hosp_doctor_small};
    private List<String> mData = new ArrayList<>();
    /**
     * Starts at 0, so the first button is highlighted before any tap.
     */
    private int selectedPos;
    private DoctorAskBtnListener doctorAskBtnListener;

    public void upData(List<String> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_ask_btn, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The modulo wraps an index past the end of the tables. For example, with six states row 5
        // takes entry 1, because 5 % 4 = 1.
        holder.imgIcon.setImageResource(ICONS[position % ICONS.length]);
        holder.tvName.setText(NAMES[position % NAMES.length]);
        holder.tvName.setTextColor(position == selectedPos ? Color.parseColor("#ff6000") : Color.parseColor("#333333"));
        // The state text is the only value taken from the data list, and that list's size alone
        // sets the row count.
        holder.tvState.setText(mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = position;
                // A full rebind redraws both the previously selected row and the new one, so their
                // text colours swap.
                notifyDataSetChanged();
                if (doctorAskBtnListener != null) {
                    doctorAskBtnListener.onItemBtn(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDoctorAskBtnListener(DoctorAskBtnListener doctorAskBtnListener) {
        this.doctorAskBtnListener = doctorAskBtnListener;
    }

    public interface DoctorAskBtnListener {
        void onItemBtn(int pos);
    }
}

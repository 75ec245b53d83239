/*
 * Lists consultation orders and turns each row's buttons into listener calls that carry the row
 * position and the fields needed for that action. upData replaces the rows. On bind, the order
 * state and the evaluated and appealed flags decide which action buttons show. Every button's
 * click handler is set again on every bind, shown or not, so a recycled view never keeps another
 * row's handler.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.OrderAskListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Consultation orders: doctor, coins, illness and time, with the case and the dialog always at
 * hand. An unpaid order (state "0") can be paid or cancelled; any other can be evaluated and
 * appealed once each (M_Evaluated / M_Appealed 0).
 */
public class OrderAskListAdapter extends RecyclerView.Adapter<OrderAskListAdapter.ViewHolder> {
    /**
     * The adapter's own list, refilled by upData. The positions passed to the listener index into
     * it.
     */
    private List<OrderAskListBean.DataBean> mData = new ArrayList<>();
    private OrderAskListener listener;

    /**
     * Null or empty input clears the list, and each call redraws every row.
     */
    public void upData(List<OrderAskListBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ask_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OrderAskListBean.DataBean bean = mData.get(position);
        // The doctor may be absent. doctorName then falls back to an empty string, and the
        // evaluate call sends an empty doctor id in the same case.
        final OrderAskListBean.DataBean.MDoctorInfoBean doctor = bean.getM_DoctorInfo();
        final String doctorName = doctor != null ? doctor.getM_Name() : "";
        holder.tvName.setText(doctorName);
        // The coin value gets the 金币 suffix, so a coin of 30 reads 30金币.
        holder.tvCoin.setText(bean.getM_Coin() + "金币");
        holder.tvIllness.setText(bean.getM_Illness());
        holder.tvTime.setText(bean.getM_CreateTime());

        // Only the exact string "0" counts as unpaid. A null or any other state is handled like a
        // paid order.
        boolean unpaid = "0".equals(bean.getM_State());
        holder.tvPay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        holder.tvCancel.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        // Trace: state "1" with M_Evaluated 0 and M_Appealed 1 shows evaluate only. State "0"
        // hides both, whatever the flags are.
        holder.tvEvaluate.setVisibility(!unpaid && bean.getM_Evaluated() == 0 ? View.VISIBLE : View.GONE);
        holder.tvAppeal.setVisibility(!unpaid && bean.getM_Appealed() == 0 ? View.VISIBLE : View.GONE);

        holder.tvIllInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onIllInfoItem(bean);
                }
            }
        });
        holder.tvDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDialogItem(position, bean);
                }
            }
        });
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelItem(position);
                }
            }
        });
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Pays with the order's coin value as the amount plus its consult id, and also
                    // hands the whole bean on.
                    listener.onPayItem(position, bean.getM_Coin(), bean.getM_ConsultID(), bean);
                }
            }
        });
        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEvaluateItem(position, doctor != null ? doctor.getM_DoctorID() : "", doctorName, bean.getM_ConsultID());
                }
            }
        });
        holder.tvAppeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Appeal passes the order type and coin value along with the consult id and
                    // doctor name.
                    listener.onAppealItem(position, bean.getM_ConsultID(), bean.getM_Type(), doctorName, bean.getM_Coin());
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
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.tv_illness)
        TextView tvIllness;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_ill_info)
        TextView tvIllInfo;
        @BindView(R.id.tv_dialog)
        TextView tvDialog;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_appeal)
        TextView tvAppeal;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null listener silences all six buttons, because each click checks it first.
     */
    public void setListener(OrderAskListener listener) {
        this.listener = listener;
    }

    public interface OrderAskListener {
        void onEvaluateItem(int pos, String docID, String docName, String consultID);

        void onAppealItem(int pos, String consultID, String type, String doctorName, String coin);

        void onDialogItem(int pos, OrderAskListBean.DataBean bean);

        void onCancelItem(int pos);

        void onPayItem(int pos, String money, String consultID, OrderAskListBean.DataBean bean);

        void onIllInfoItem(OrderAskListBean.DataBean bean);
    }
}

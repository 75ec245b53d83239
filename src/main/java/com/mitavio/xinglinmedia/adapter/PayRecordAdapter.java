/*
 * Shows payment records in a RecyclerView. updata replaces the adapter's own list and redraws.
 * Each bind takes the time from the record and the combo name and money from its nested recharge
 * order.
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
import com.mitavio.xinglinmedia.bean.PayRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge payments: the combo bought, when, and the money paid.
 */
public class PayRecordAdapter extends RecyclerView.Adapter<PayRecordAdapter.ViewHolder> {
    private List<PayRecordBean.ListBean> mData = new ArrayList<>();

    public PayRecordAdapter(Context mContext) {
    }

    /**
     * Null or empty input clears the list.
     */
    public void updata(List<PayRecordBean.ListBean> list) {
        mData.clear();
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayRecordBean.ListBean bean = mData.get(position);
        holder.tvTime.setText(bean.getM_CreateTime());
        // The recharge order may be missing. Both of its text views then get an empty string, so a
        // recycled row does not keep another record's values.
        PayRecordBean.ListBean.RechargeOrderBean order = bean.getRechargeOrder();
        holder.tvName.setText(order != null ? order.getM_ComboName() : "");
        // Money gets the yuan sign in front, so a pay money of 12.5 shows ¥12.5.
        holder.tvMoney.setText(order != null ? "¥" + order.getM_PayMoney() : "");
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
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

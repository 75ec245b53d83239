/*
 * Shows balance detail records in a RecyclerView. upData replaces the held list and refreshes
 * every row. Each bind writes the record's creation time and a signed coin amount into a row
 * inflated from item_account_list.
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
import com.mitavio.xinglinmedia.bean.BalanceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge records: the time and the number of coins of each record.
 */
public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.ViewHolder> {
    private List<BalanceInfoBean.DetailBean> mData = new ArrayList<>();

    /**
     * The old rows are cleared before the null and empty check, so null or an empty list leaves
     * the adapter empty rather than keeping stale rows.
     */
    public void upData(List<BalanceInfoBean.DetailBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BalanceInfoBean.DetailBean bean = mData.get(position);
        holder.tvTime.setText(bean.getM_CreateTime());
        // Only a positive amount gets an explicit plus sign, because a negative one already
        // carries its own minus. For example 5 shows as "+5", -3 as "-3" and 0 as "0", each
        // followed by the coin suffix.
        holder.tvCoin.setText((bean.getM_CoinNum() > 0 ? "+" : "") + bean.getM_CoinNum() + "金币");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_coin)
        TextView tvCoin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

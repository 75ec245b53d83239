/*
 * Shows recharge combos as a single-choice list. Each row shows its combo price, and only the
 * first row also shows the heading view. A tap marks that row as selected and reports the combo's
 * coin value to the listener.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.RechargeComboBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAskAdapter extends RecyclerView.Adapter<OrderAskAdapter.ViewHolder> {
    private List<RechargeComboBean.DataBean> mData = new ArrayList<>();
    /**
     * An index into mData; -1 matches no position, so no row is selected at first.
     */
    private int posSelect = -1;
    private OrderAskListener listener;

    public void upData(List<RechargeComboBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ask, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only row 0 shows the heading; GONE also removes it from the layout of every other row.
        holder.tvTaoCan.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        RechargeComboBean.DataBean bean = mData.get(position);
        holder.tvMoney.setText(bean.getM_ComboPrice());
        holder.imgSelect.setVisibility(View.VISIBLE);
        // Only the row whose index equals posSelect is selected, so at most one row is marked at a
        // time.
        holder.imgSelect.setSelected(position == posSelect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding every row both marks the tapped row and clears the previously selected
                // one, since each bind compares its own position with posSelect.
                posSelect = position;
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener receives the combo's coin value, not the price text shown in
                    // the row.
                    listener.onItem(bean.getM_ComboCoin());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tao_can)
        TextView tvTaoCan;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time_end)
        TextView tvTimeEnd;
        @BindView(R.id.img_select)
        ImageView imgSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOrderAskListener(OrderAskListener listener) {
        this.listener = listener;
    }

    public interface OrderAskListener {
        void onItem(String money);
    }
}

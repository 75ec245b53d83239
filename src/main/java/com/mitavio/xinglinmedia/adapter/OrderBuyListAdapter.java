/*
 * A RecyclerView adapter whose rows show one string and two buttons. Each button calls the
 * listener with no arguments, so the call carries no row position or data.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Bought orders; each row offers its logistics and paying. The screen has no data source for it and
 * hands it no rows.
 */
public class OrderBuyListAdapter extends RecyclerView.Adapter<OrderBuyListAdapter.ViewHolder> {
    /**
     * getItemCount reads this list's size, so while it is empty no row is bound.
     */
    private List<String> mData = new ArrayList<>();
    private OrderBuyListener listener;

    public OrderBuyListAdapter(Context mContext) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_buy_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so the index is in range.
        holder.tvName.setText(mData.get(position));
        // Both handlers are replaced on each bind, so a recycled row never fires for its previous
        // data.
        holder.tvLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogisticsItem();
                }
            }
        });
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayItem();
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
        @BindView(R.id.tv_logistics)
        TextView tvLogistics;
        @BindView(R.id.tv_pay)
        TextView tvPay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OrderBuyListener listener) {
        this.listener = listener;
    }

    /**
     * Both methods take no arguments, so an implementation gets no row position or data from the
     * call.
     */
    public interface OrderBuyListener {
        void onLogisticsItem();

        void onPayItem();
    }
}

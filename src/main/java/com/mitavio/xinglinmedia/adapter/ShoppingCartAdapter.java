/*
 * Keeps two parallel lists: mData for the cart lines and mSelected for each line's check mark.
 * upData rebuilds both together with every entry unchecked, so their sizes match. The tap handlers
 * change the bean's quantity string and the mark in place, then update only that row's views
 * instead of redrawing. setAllSelect flips every mark at once but calls no listener method, so a
 * caller that changes all marks must recompute its total itself.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart rows with a select mark, price and quantity (at least 1). The listener keeps the total:
 * it hears about selecting and unselecting a row (price and quantity) and about a quantity
 * change of a selected row (the price of one piece). A tap on the row opens the goods.
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {
    private List<ShoppingCartBean> mData = new ArrayList<>();
    private List<Boolean> mSelected = new ArrayList<>();
    private ShoppingListener listener;

    public ShoppingCartAdapter(Context mContext) {
    }

    public void upData(List<ShoppingCartBean> data) {
        mData.clear();
        mSelected.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
            for (int i = 0; i < data.size(); i++) {
                mSelected.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setAllSelect(boolean select) {
        for (int i = 0; i < mSelected.size(); i++) {
            mSelected.set(i, select);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns false for an empty cart, so an empty list never counts as all selected.
     */
    public boolean isAllSelected() {
        return !mSelected.isEmpty() && !mSelected.contains(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ShoppingCartBean bean = mData.get(position);
        // getPrice must hold a decimal such as "12.5", or Double.parseDouble throws
        // NumberFormatException. The parsed value stays fixed for this row's handlers until the
        // row is rebound.
        final double price = Double.parseDouble(bean.getPrice());
        holder.tvPrice.setText("¥" + bean.getPrice());
        holder.tvNum.setText(bean.getNum());
        holder.imgSelect.setSelected(mSelected.get(position));
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mark and reports the row's current price and quantity. With price 12.5
                // and quantity 2, selecting reports (12.5, 2). Quantity changes on a selected row
                // are reported as they happen, so a later unselect reports the pair that matches
                // what the listener has added.
                boolean select = !mSelected.get(position);
                mSelected.set(position, select);
                holder.imgSelect.setSelected(select);
                if (listener != null) {
                    int num = Integer.parseInt(bean.getNum());
                    if (select) {
                        listener.onItemSelected(price, num);
                    } else {
                        listener.onItemUnSelected(price, num);
                    }
                }
            }
        });
        holder.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(bean.getNum());
                // Quantity never drops below 1: at "1" the tap does nothing, and at "3" it becomes
                // "2". Only a selected row reports the one-piece price, since only selected rows
                // are counted by the listener.
                if (num <= 1) {
                    return;
                }
                bean.setNum(String.valueOf(num - 1));
                holder.tvNum.setText(bean.getNum());
                if (mSelected.get(position) && listener != null) {
                    listener.onItemMinus(price);
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Has no upper bound. The quantity string is parsed, raised by one and written
                // back to the bean, so getNum must hold an integer.
                bean.setNum(String.valueOf(Integer.parseInt(bean.getNum()) + 1));
                holder.tvNum.setText(bean.getNum());
                if (mSelected.get(position) && listener != null) {
                    listener.onItemAdd(price);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_minus)
        TextView tvMinus;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(ShoppingListener listener) {
        this.listener = listener;
    }

    public interface ShoppingListener {
        void onItemSelected(double price, int num);

        void onItemUnSelected(double price, int num);

        void onItemMinus(double price);

        void onItemAdd(double price);

        void onItemClick();
    }
}

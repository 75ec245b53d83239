/*
 * Shows delivery addresses in a RecyclerView. upData replaces the held list and redraws all rows.
 * Each bind writes the name, the phone and the area joined to the street address, and shows the
 * default mark only for that entry. A row click goes to the optional listener with the row's bean.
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
import com.mitavio.xinglinmedia.bean.AddressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery addresses; the default one ("1") shows its mark. A tap passes the row's bean on.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private List<AddressListBean> mData = new ArrayList<>();
    private AddressListener listener;

    /**
     * Clearing happens before the null and empty check, so null or an empty list leaves no rows.
     */
    public void upData(List<AddressListBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AddressListBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPhone.setText(bean.getPhone());
        // The two parts are joined with no separator. For example, area "X District" and address
        // "No. 1 Road" show as "X DistrictNo. 1 Road", and a null part prints as the text null.
        holder.tvAddress.setText(bean.getArea() + bean.getAddress());
        // The constant comes first in the comparison, so a null value, or any value other than
        // "1", hides the mark without throwing.
        holder.tvDefault.setVisibility("1".equals(bean.getIsDefault()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(bean);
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
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    public interface AddressListener {
        void onItem(AddressListBean bean);
    }
}

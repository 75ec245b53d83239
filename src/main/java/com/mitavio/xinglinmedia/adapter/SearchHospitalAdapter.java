/*
 * Shows hospital search results from a private copy of the list that upData fills. Each row is
 * drawn from one DataBean: the logo through Glide with a fallback image, the text fields, and a
 * distance label only when a distance is present. Glide loads with the Context from the
 * constructor, and a tap hands the whole bean to the listener set by setSearchListener.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.SearchHospitalBean;
import com.mitavio.xinglinmedia.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one row per hospital search result: logo, name, level, region and distance.
 */
public class SearchHospitalAdapter extends RecyclerView.Adapter<SearchHospitalAdapter.ViewHolder> {
    private List<SearchHospitalBean.DataBean> mData = new ArrayList<>();
    private Context mContext;
    private SearchListener searchListener;

    public SearchHospitalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces every row; null or an empty list leaves the result list empty.
     */
    public void upData(List<SearchHospitalBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hospital, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Hides the divider under the last row only. With three results, positions 0 and 1 show it
        // and position 2 does not. It is set on every bind, so a recycled holder never keeps the
        // wrong state.
        holder.vLine.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
        final SearchHospitalBean.DataBean bean = mData.get(position);
        // An empty or null logo loads null. Otherwise the logo first goes through
        // Util.getImageStr. Placeholder and error share one image, so the row shows the
        // empty-hospital image whether the logo is missing, loading or fails.
        GlideApp.with(mContext).load(TextUtils.isEmpty(bean.getM_Logo()) ? null : Util.getImageStr(bean.getM_Logo()))
                .placeholder(R.mipmap.image_empty_hospital).error(R.mipmap.image_empty_hospital).into(holder.imgHospital);
        holder.tvName.setText(bean.getM_HospitalName());
        holder.tvLevel.setText(bean.getM_HospitalLevel());
        holder.tvAddress.setText(bean.getM_ProvinceAndCity());
        // A distance of "3.2" reads 距我3.2km, while an empty or null distance hides the label. Both
        // branches set the visibility, so a recycled row never keeps the previous row's state.
        if (!TextUtils.isEmpty(bean.getM_Distance())) {
            holder.tvDistance.setText("距我" + bean.getM_Distance() + "km");
            holder.tvDistance.setVisibility(View.VISIBLE);
        } else {
            holder.tvDistance.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onItem(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_hospital)
        RoundedImageView imgHospital;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.v_line)
        View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface SearchListener {
        void onItem(SearchHospitalBean.DataBean bean);
    }
}

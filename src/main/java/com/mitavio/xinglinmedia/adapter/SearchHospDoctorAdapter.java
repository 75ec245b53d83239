/*
 * Shows a hospital's recommended doctors as rows in a RecyclerView. Each row has a photo, name,
 * department and position, the hospital name passed in with the data, and two tag rows built from
 * the doctor's specialities and honors. upData replaces the whole list and redraws it. Each bind
 * reads the bean at its position and installs fresh tag adapters and click listeners. A tap on the
 * row or on either tag row reports the doctor id to the listener given to setSearchListener, if
 * one is set.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.mitavio.xinglinmedia.bean.HospitalInfoBean;
import com.mitavio.xinglinmedia.util.Util;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHospDoctorAdapter extends RecyclerView
        .Adapter<SearchHospDoctorAdapter.ViewHolder> {

    /**
     * The adapter owns this list. upData empties and refills it rather than keeping the caller's
     * list.
     */
    private List<HospitalInfoBean.RecommenddoctorsBean> mData = new ArrayList<>();
    private Context mContext;
    /**
     * One hospital name, shown on every row.
     */
    private String hospName;
    private SearchListener  searchListener;

    public SearchHospDoctorAdapter (Context context) {
        this.mContext = context;
    }

    /**
     * Null or empty data leaves the list empty and still refreshes, so the old rows disappear.
     */
    public void upData(List<HospitalInfoBean.RecommenddoctorsBean> data, String hospName) {
        this.hospName = hospName;
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHospDoctorAdapter.ViewHolder holder, final int position) {
        // The divider is hidden only on the last row. With 3 rows, positions 0 and 1 show it and
        // position 2 does not.
        holder.vLine.setVisibility(position != mData.size() - 1 ? View.VISIBLE : View.GONE);
        final HospitalInfoBean.RecommenddoctorsBean bean = mData.get(position);

        // With no photo the default portrait is shown.
        if (!TextUtils.isEmpty(bean.getM_Photo())) {
            GlideApp.with(mContext)
                    .load(Util.getImageStr(bean.getM_Photo()))
                    .placeholder(R.mipmap.icon_head_portrait)//图片加载出来前，显示的图片
                    .error(R.mipmap.icon_head_portrait)
                    .into(holder.roundImg);
        } else {
            // Clearing cancels any load still running for this recycled view, so an earlier
            // doctor's photo cannot replace the default set next.
            GlideApp.with(mContext).clear(holder.roundImg);
            holder.roundImg.setImageResource(R.mipmap.icon_head_portrait);
        }
        holder.tvName.setText(bean.getM_Name());
        holder.tvKeshi.setText(bean.getM_DepartmentName());
        holder.tvZhiwei.setText(bean.getM_PositionName());
        holder.tvHospital.setText(hospName);
        // Specialities arrive as one comma-separated string, so "A,B" gives two tags. An empty
        // string still splits into one empty tag.
        final String[] bing = bean.getM_Speciality().split(",");
        // Honors are copied into an array of the same size for the array-taking TagAdapter
        // constructor.
        final String[] title = new String[bean.getHonors().size()];
        for (int i = 0; i < bean.getHonors().size(); i++) {
            title[i] = bean.getHonors().get(i);
        }
        holder.tagBing.setVisibility(View.VISIBLE);
        // A new tag adapter on each bind replaces whatever tags the recycled row showed before.
        holder.tagBing.setAdapter(new TagAdapter<String>(bing) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_tag1, holder.tagBing, false);
                tv.setText(s);
                return tv;
            }
        });
        holder.tagTitle.setAdapter(new TagAdapter<String>(title) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_tag2, holder.tagTitle, false);
                tv.setText(s);
                return tv;
            }
        });

        // The same doctor-id callback is set on both tag rows and on the row itself, so a tap on
        // any of them reports the same doctor.
        holder.tagTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    // bean is captured for this bind, so the id matches the data the row currently
                    // shows.
                    searchListener.onDoctorItem(bean.getM_DoctorID());
                }
            }
        });
        holder.tagBing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onDoctorItem(bean.getM_DoctorID());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onDoctorItem(bean.getM_DoctorID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The constructor fills these fields from the row by id. Each id must exist in item_search.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.round_img)
        RoundedImageView roundImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_keshi)
        TextView tvKeshi;
        @BindView(R.id.tv_zhiwei)
        TextView tvZhiwei;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tag_bing)
        TagFlowLayout tagBing;
        @BindView(R.id.tag_title)
        TagFlowLayout tagTitle;
        @BindView(R.id.v_line)
        View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * This can be set after rows are bound, because the click handlers read the field at tap time.
     * While it is null, taps are ignored.
     */
    public void setSearchListener(SearchHospDoctorAdapter.SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface SearchListener {
        void onDoctorItem(String doctorId);
    }
}

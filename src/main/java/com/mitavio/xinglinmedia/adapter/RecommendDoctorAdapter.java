/*
 * Shows recommended doctors in a RecyclerView, each row inflated from item_search. upData replaces
 * the whole list and keeps the RecommendDoctorBean it came from, because every row's hospital and
 * department text is read from that bean's single hospital entry, not from each doctor.
 * onBindViewHolder fills the photo, text and two tag rows, hiding whatever has no data. It reports
 * the doctor's ID to the SearchListener when the row or either tag row is clicked; the listener is
 * read at click time, so it may be set before or after data arrives.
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
import com.mitavio.xinglinmedia.bean.RecommendDoctorBean;
import com.mitavio.xinglinmedia.util.Util;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendDoctorAdapter extends RecyclerView.Adapter<RecommendDoctorAdapter.ViewHolder> {
    /**
     * Last bean passed to upData; the empty bean created here is replaced on the first call.
     */
    private RecommendDoctorBean doctorBean = new RecommendDoctorBean();
    /**
     * Rows currently shown. upData copies the doctors into this list, so later changes to the
     * caller's list structure do not appear until upData runs again.
     */
    private List<RecommendDoctorBean.DoctorsBean> mData = new ArrayList<>();
    private Context mContext;
    private SearchListener searchListener;

    public RecommendDoctorAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is cleared first, so a bean whose doctors are null or empty leaves zero rows;
     * notifyDataSetChanged then redraws every row. date itself must not be null.
     */
    public void upData(RecommendDoctorBean date) {
        mData.clear();
        doctorBean = date;
        if (date.getDoctors() != null && !date.getDoctors().isEmpty()) {
            mData.addAll(date.getDoctors());
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Hides the divider only under the last row; for example, with 3 doctors, position 2 hides
        // it. Both branches set visibility because holders are reused for other positions.
        if (position == mData.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

        final RecommendDoctorBean.DoctorsBean bean = mData.get(position);
        // With no photo any pending load is cleared and the placeholder is shown, so a recycled
        // holder does not keep the previous doctor's picture.
        if (!TextUtils.isEmpty(bean.getM_Photo())) {
            GlideApp.with(mContext).load(Util.getImageStr(bean.getM_Photo())).placeholder(R.mipmap.icon_head_portrait).error(R.mipmap.icon_head_portrait).into(holder.roundImg);
        } else {
            GlideApp.with(mContext).clear(holder.roundImg);
            holder.roundImg.setImageResource(R.mipmap.icon_head_portrait);
        }
        holder.tvName.setText(bean.getM_Name());
        holder.tvZhiwei.setText(bean.getM_PositionName());
        // Hospital and department come from the shared bean, so every row shows the same values.
        holder.tvHospital.setText(doctorBean.getHospital().getM_HospitalName());
        if (TextUtils.isEmpty(doctorBean.getHospital().getM_DepartmentName())) {
            holder.tvKeshi.setVisibility(View.GONE);
        } else {
            holder.tvKeshi.setVisibility(View.VISIBLE);
            holder.tvKeshi.setText(doctorBean.getHospital().getM_DepartmentName());
        }
        // This list has no distance to show, so the view is hidden on every bind.
        holder.tvDistance.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getM_Speciality())) {
            // Specialities are one comma-separated string, one tag per piece: "a,b" gives two
            // tags. split drops trailing empty pieces but keeps empty ones in between.
            final String[] bing = bean.getM_Speciality().split(",");
            holder.tagBing.setVisibility(View.VISIBLE);
            holder.tagBing.setAdapter(new TagAdapter<String>(bing) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tag =
                            (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_tag1, holder.tagBing, false);
                    tag.setText(s);
                    return tag;
                }
            });
        } else {
            holder.tagBing.setVisibility(View.GONE);
        }
        // The honor is a single string shown as exactly one tag; null or empty hides the tag row.
        if (bean.getM_LearningHonor() == null || bean.getM_LearningHonor().isEmpty()) {
            holder.tagTitle.setVisibility(View.GONE);
        } else {
            if (!"".equals(bean.getM_LearningHonor())) {
                holder.tagTitle.setVisibility(View.VISIBLE);
                final String[] title = {bean.getM_LearningHonor()};
                holder.tagTitle.setAdapter(new TagAdapter<String>(title) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tag =
                                (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_tag2, holder.tagTitle, false);
                        tag.setText(s);
                        return tag;
                    }
                });
            } else {
                holder.tagTitle.setVisibility(View.GONE);
            }
        }
        // Both tag rows and the row itself report the same doctor ID, taken from the bean captured
        // for this bind. Nothing is sent while no listener is set.
        holder.tagTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onItem(bean.getM_DoctorID());
                }
            }
        });
        holder.tagBing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onItem(bean.getM_DoctorID());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onItem(bean.getM_DoctorID());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Fields are filled by ButterKnife from the ids in item_search when the holder is created.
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击监听
     */
    public void setSearchListener(SearchListener searchListener) {
        // Replaces any earlier listener; passing null stops click reporting, since each click
        // checks for null.
        this.searchListener = searchListener;
    }

    public interface SearchListener {
        /**
         * Receives the clicked doctor's ID exactly as returned by getM_DoctorID.
         */
        void onItem(String id);
    }

}

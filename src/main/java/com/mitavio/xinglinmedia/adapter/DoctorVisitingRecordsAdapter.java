/*
 * Binds a doctor's visiting records, one row per record, showing the doctor's name, head image,
 * hospital and the date part of the record's start time. A record whose ID equals 无 is a
 * placeholder that swaps the row for an empty-state view filling the screen below the status bar.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ExpertResetvationBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.util.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DoctorVisitingRecordsAdapter extends CommonAdapter<ExpertResetvationBean.ListBean> {
    private Context mContext;
    public DoctorVisitingRecordsAdapter(Context context, int layoutId, List<ExpertResetvationBean.ListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertResetvationBean.ListBean s, int position) {
        RoundedImageView ivDoctorImage = holder.getView(R.id.iv_doctor_image);
        TextView ivDoctorName = holder.getView(R.id.tv_doctor_name);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvHospital = holder.getView(R.id.tv_hospital);
        LinearLayout contentView = holder.getView(R.id.content_view);
        View emptyView = holder.getView(R.id.empty_view);
        TextView pageEmptyDesc = holder.getView(R.id.page_empty_desc);
        ImageView pageEmptyIv = holder.getView(R.id.page_empty_iv);
        // The empty-state text and image are set on every bind, even for rows that then hide the
        // empty view.
        pageEmptyDesc.setText(R.string.empty_text3);
        pageEmptyIv.setImageResource(R.mipmap.image_empity_expert_center);
        if (s.getM_ID().equals("无")){
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            ViewGroup.LayoutParams para1;
            para1 = emptyView.getLayoutParams();
            // The height is the screen height minus the status bar height, so the single empty row
            // covers the visible page.
            para1.height = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusHeight();
            emptyView.setLayoutParams(para1);
        }else {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            // The start time is split on its space, and only the part before it, the date, is
            // shown.
            String[] time = s.getM_StartDateTime().split(" ");
            // With no doctor attached, the doctor's views are cleared and the placeholder head
            // image is shown.
            if (s.getM_Doctor() != null) {
                ivDoctorName.setText(s.getM_Doctor().getM_Name());
                tvDate.setText(time[0]);
                // The head image is a bundled resource chosen by sex: 0 gives the woman image and
                // any other value the man image. Glide shows the head portrait while loading and
                // on failure.
                int imageRes;
                if(s.getM_Doctor().getM_Sex().equals("0")) {
                    imageRes = R.mipmap.image_full_info_woman_pre;
                }else {
                    imageRes = R.mipmap.image_full_info_man_pre;
                }
                GlideApp.with(mContext)
                        .load(imageRes)
                        .placeholder(R.mipmap.icon_head_portrait)
                        .error(R.mipmap.icon_head_portrait)
                        .centerCrop()
                        .into(ivDoctorImage);
                tvHospital.setText(s.getM_Doctor().getM_HospitalName());
            } else {
                ivDoctorName.setText("");
                tvDate.setText(time[0]);
                tvHospital.setText("");
                // Clearing the Glide request first stops an earlier load for a recycled row from
                // later replacing the placeholder set next.
                GlideApp.with(mContext).clear(ivDoctorImage);
                ivDoctorImage.setImageResource(R.mipmap.icon_head_portrait);
            }
        }
    }
}

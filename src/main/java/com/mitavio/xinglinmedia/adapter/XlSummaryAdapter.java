/*
 * Fills each row of a video summary list with date, view count, title, leading hospital,
 * participating doctors and a cover image. A tap on the row opens the detail screen for that
 * video. setDatas swaps in a whole new list and refreshes. The tap checks the network first and
 * only shows a toast when offline. Otherwise it starts XlSummaryDetailActivity with the video id.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.oldActivity.XlSummaryDetailActivity;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.VideoInfo;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class XlSummaryAdapter extends CommonAdapter<VideoInfo> {

    public XlSummaryAdapter(Context context, int layoutId, List<VideoInfo> datas) {
        super(context, layoutId, datas);
    }

    public void setDatas(List<VideoInfo> list) {
        // The given list is stored by reference, not copied, so later changes to it show after the
        // next refresh.
        this.mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, final VideoInfo videoInfo, int position) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvBrowserCount = holder.getView(R.id.tv_browser_count);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTeamFrom = holder.getView(R.id.tv_team_from);
        TextView tvDoctorList = holder.getView(R.id.tv_res_major);
        ImageView imageView = holder.getView(R.id.imageview);
        LinearLayout lienarItem = holder.getView(R.id.lienar_item);
        // Only the first ten characters of the create time are shown. A null or shorter string
        // throws, and the catch leaves the date view as it was.
        try {
            String time = videoInfo.getM_CreateTime();
            String newTime = time.substring(0, 10);
            tvTime.setText(newTime);
        } catch (Exception e) {

        }

        // The shown count is the sum of two numeric strings. Visits "12" plus base "100" shows
        // 112. A non-numeric value throws NumberFormatException here.
        int visitTimes = Integer.parseInt(videoInfo.getM_VisitTimes());
        int pvBase = Integer.parseInt(videoInfo.getM_PVBase());
        int count = visitTimes + pvBase;
        tvBrowserCount.setText(count + "");
        tvTitle.setText(videoInfo.getM_Title());
        tvTeamFrom.setText("领衔单位:" + videoInfo.getM_Hospital());

        List<String> listDoctor = videoInfo.getM_DoctorList();
        StringBuilder sb = new StringBuilder();
        // Each name gets a trailing space, so "A", "B" becomes "A B ". An empty list shows only
        // the label.
        for (int i = 0; i < listDoctor.size(); i++) {
            String doctor = listDoctor.get(i);
            sb.append(doctor + " ");
        }
        tvDoctorList.setText("参与专家:" + sb.toString());
        GlideApp.with(mContext)
                .load(videoInfo.getM_ImageUrl())
                .placeholder(R.mipmap.place_holder_cover)//图片加载出来前，显示的图片
                .error(R.mipmap.place_holder_cover)
                .into(imageView);

        // The handler captures this row's video, so the id sent matches the row that was tapped.
        lienarItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.CheckConnection(mContext)) {
                    Toast.makeText(mContext, "网络不可用", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, XlSummaryDetailActivity.class);
                    intent.putExtra("key_Video_Id", videoInfo.getM_VideoID());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}

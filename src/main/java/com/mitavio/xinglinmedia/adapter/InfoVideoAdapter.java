/*
 * Binds each video entry to a row of a generic list layout: its title, a cover image loaded with
 * Glide, and a click that opens the video's detail screen. The click first checks the network
 * connection. With no connection it shows a short toast and stays on the list. Otherwise it starts
 * XlSummaryDetailActivity with the video id under the "key_Video_Id" extra.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidkun.adapter.BaseAdapter;
import com.androidkun.adapter.ViewHolder;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.oldActivity.XlSummaryDetailActivity;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.VideoInfo;
import com.mitavio.xinglinmedia.util.NetworkUtil;

import java.util.List;

public class InfoVideoAdapter extends BaseAdapter<VideoInfo> {

    public InfoVideoAdapter(Context context, int layoutId, List<VideoInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final VideoInfo videoInfo ) {

        int totalNum = 0;//观看次数
        int basicNum = 0;//基础访问数
        // A null or non-numeric count is caught and logged, and that value stays at 0. If the
        // first parse fails, the second is skipped as well.
        try {
            totalNum = Integer.parseInt(videoInfo.getM_VisitTimes());//当前观看次数
            basicNum = Integer.parseInt(videoInfo.getM_PVBase());//基础访问数
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setText(R.id.tv_title,videoInfo.getM_Title());

        ImageView ivUnion = (ImageView) holder.getView(R.id.iv_union);

        holder.setOnclickListener(R.id.linear_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.CheckConnection(context)) {
                    Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, XlSummaryDetailActivity.class);
                    intent.putExtra("key_Video_Id", videoInfo.getM_VideoID());
                    context.startActivity(intent);
                }
            }
        });

        // CENTER_CROP fills the whole image view and trims whatever overflows, and the placeholder
        // also covers a failed load.
        ivUnion.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(context).load(videoInfo.getM_ImageUrl()).placeholder(R.mipmap.icon_empty_video).error(R.mipmap.icon_empty_video).into(ivUnion);


    }
}

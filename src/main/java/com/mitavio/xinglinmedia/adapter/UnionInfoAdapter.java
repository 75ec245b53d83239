/*
 * Fills each row of a news list with an item's title, visit count and cover image, and opens the
 * article screen when the row is tapped. The tap checks the network first. Without a connection it
 * only shows a short toast. Otherwise it hands the item's id, title, body and image URL to
 * InfoNewsActivity in a bundle.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidkun.adapter.BaseAdapter;
import com.androidkun.adapter.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.UnionInfo;
import com.mitavio.xinglinmedia.util.NetworkUtil;

import java.util.List;

public class UnionInfoAdapter extends BaseAdapter<UnionInfo> {

    public UnionInfoAdapter(Context context, int id, List<UnionInfo> list) {
        super(context, id, list);
    }

    @Override
    public void convert(final ViewHolder holder, final UnionInfo s) {
        holder.setText(R.id.tv_title, s.getM_Title());
        // The visit count is put on screen as the bean gives it, with no formatting.
        holder.setText(R.id.tv_visited, s.getM_VisitTimes());
        RoundedImageView ivUnion = holder.getView(R.id.iv_union);

        // The handler captures this row's item, so the bundle always carries the data of the row
        // that was tapped.
        holder.setOnclickListener(R.id.linear_item, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkUtil.CheckConnection(context)) {
                    Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
                }else {
                    // context is the one held by the base adapter, so the new screen is started
                    // from it.
                    Intent intent = new Intent(context,InfoNewsActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("key_union_id", s.getM_InfoID());
                    mBundle.putString("UnionInfo","111");
                    mBundle.putString("web_titlename",s.getM_Title());
                    mBundle.putString("body",s.getM_Body());
                    mBundle.putString("image",s.getM_ImageURL());
                    intent.putExtras(mBundle);
                    context.startActivity(intent);
                }
            }
        });
        // Crop fills the rounded view. The same empty-news image shows while loading and when the
        // load fails.
        ivUnion.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(context)
                .load(s.getM_ImageURL())
                .placeholder(R.mipmap.icon_empty_news)//图片加载出来前，显示的图片
                .error(R.mipmap.icon_empty_news)//图片加载失败后，显示的图片
                .into(ivUnion);
    }
}

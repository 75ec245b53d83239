/*
 * Binds department cards. Each card shows the department name in two places and two logos. Only
 * items marked selected show the rel_item overlay, faded in.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ExpertlistBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeCardAdapter extends CommonAdapter<ExpertlistBean.DepartmentListBean> {
    private Context mContext;
    private int positions;

    public HomeCardAdapter(Context context, int layoutId, List<ExpertlistBean.DepartmentListBean> datas) {
        super(context, layoutId, datas);
        mContext=context;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertlistBean.DepartmentListBean imgRes, int position) {
        RelativeLayout rel = holder.getView(R.id.rel_item);
        RoundedImageView ivSmall = holder.getView(R.id.iv_small_image);
        RoundedImageView ivLarge = holder.getView(R.id.iv_large_image);
        TextView tvSmall = holder.getView(R.id.tv_title);
        TextView tvLarge = holder.getView(R.id.tv_large_title);
        // both logos (index 0 and 1) are needed
        if (imgRes.getM_Logo().size()>1){
            GlideApp.with(mContext).load(imgRes.getM_Logo().get(1).getM_URL()).centerCrop().error(R.mipmap.icon_erke).into(ivSmall);
            GlideApp.with(mContext).load(imgRes.getM_Logo().get(0).getM_URL()).centerCrop().error(R.mipmap.icon_erke_white).into(ivLarge);
        }else {
            GlideApp.with(mContext).load(R.mipmap.icon_erke).centerCrop().into(ivSmall);
            GlideApp.with(mContext).load(R.mipmap.icon_erke_white).centerCrop().into(ivLarge);
        }
        // The same name goes to both the small and the large title.
        tvSmall.setText(imgRes.getM_DepartmentName());
        tvLarge.setText(imgRes.getM_DepartmentName());

        // Every bind of a selected item replays a 300 ms fade from transparent to opaque,
        // including rebinds while scrolling. Unselected items hide at once with no animation.
        if (imgRes.isSelect()) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1f);
            alphaAnimation.setDuration(300);
            rel.startAnimation(alphaAnimation);
            rel.setVisibility(View.VISIBLE);
        } else {
            rel.setVisibility(View.GONE);
        }

    }
}

/*
 * Shows a reply's images in a nested full-height list, with a top spacer shown only above the
 * first image.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ArticleBean;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.List;

public class CirclePictureAdapter extends NestFullListViewAdapter<ArticleBean.BlogBean.Images> {
    private Context context;
    public CirclePictureAdapter(int mItemLayoutId, List<ArticleBean.BlogBean.Images> mDatas,Context context) {
        super(mItemLayoutId, mDatas);
        this.context = context;
    }

    @Override
    public void onBind(int position, ArticleBean.BlogBean.Images image, NestFullViewHolder nestFullViewHolder) {
        View topView = nestFullViewHolder.getView(R.id.top_view);
        ImageView ivPicture = (ImageView) nestFullViewHolder.getView(R.id.iv_picture);
        // Only position 0 gets the top gap, so the images below it are not separated by gaps.
        if (position==0){
            topView.setVisibility(View.VISIBLE);
        }else {
            topView.setVisibility(View.GONE);
        }
        // Each image is loaded from its URL and center-cropped to fill the view.
        GlideApp.with(context).load(image.getM_URL()).centerCrop().into(ivPicture);
    }
}

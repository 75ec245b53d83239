/*
 * Shows each URL string in the list as a centre-cropped image, loaded with Glide into the row's
 * upload_image view.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReadReservationAdapter extends CommonAdapter<String> {
    /**
     * The constructor's context, passed to GlideApp.with for every image load.
     */
    private Context mContent;


    public ReadReservationAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        mContent = context;

    }

    @Override
    protected void convert(ViewHolder holder, final String url, final int position) {
        RelativeLayout view = holder.getView(R.id.rel);
        ImageView uploadImage = (ImageView) holder.getView(R.id.upload_image);
        GlideApp.with(mContent).load(url).centerCrop().into(uploadImage);

    }


}

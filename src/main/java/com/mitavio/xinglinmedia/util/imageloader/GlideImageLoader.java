/*
 * Adapts Glide to the banner library's ImageLoader, loading each banner item's URL into its
 * ImageView at high priority, with the same mipmap shown while loading and on failure.
 */
package com.mitavio.xinglinmedia.util.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Banner path objects must be Strings; any other type throws ClassCastException here.
        String url= (String) path;
        GlideApp.with(context).load(url).
                priority(Priority.HIGH).placeholder(R.mipmap.icon_empty_video)
                .error(R.mipmap.icon_empty_video)
                .into(imageView);
    }
}

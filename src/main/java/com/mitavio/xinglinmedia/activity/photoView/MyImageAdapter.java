/*
 * Pages through a list of image URLs with one PhotoView per page, built on demand. instantiateItem
 * loads the URL through GlideApp with a shared placeholder and error image, adds the view to the
 * container and returns that view as the page key. destroyItem removes the same view again. A tap
 * on any photo finishes the activity passed to the constructor.
 */
package com.mitavio.xinglinmedia.activity.photoView;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One zoomable PhotoView per image URL; tapping the photo closes the gallery.
 */
public class MyImageAdapter extends PagerAdapter {

    /**
     * The constructor stores the given list itself rather than a copy, so later changes to the
     * caller's list show here once the pager is refreshed.
     */
    private List<String> imageUrls;
    private Activity activity;

    public MyImageAdapter(List<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of throwing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        GlideApp.with(activity).load(imageUrls.get(position))
                .placeholder(R.mipmap.icon_empty_news2).error(R.mipmap.icon_empty_news2).into(photoView);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                activity.finish();
            }
        });
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

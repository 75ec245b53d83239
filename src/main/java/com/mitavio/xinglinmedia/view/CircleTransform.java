/*
 * A Glide transformation that circle-crops bitmaps; equality, hash and disk cache key all derive
 * from the fixed ID string, so Glide's memory and disk caches treat every instance as the same
 * transformation.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆形头像变换：居中裁成圆形。
 */
public class CircleTransform extends BitmapTransformation {

    private static final String ID = "com.mitavio.xinglinmedia.view.CircleTransform";

    /**
     * The context is not used; Glide's no-argument base constructor is enough.
     */
    public CircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal because the crop takes no parameters.
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from Glide's Key interface; writing the fixed ID lets a cached result be
        // found again.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}

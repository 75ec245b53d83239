package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.model.TResult;

/**
 * The capture actions; the picked image comes back through TakeResultListener.
 */
public interface ITakePhotoHandle {

    /**
     * 从相册中选择
     */
    void onPickFromGallery();

    /**
     * 拍照，照片存到 outPutUri
     */
    void onPickFromCapture(Uri outPutUri);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}

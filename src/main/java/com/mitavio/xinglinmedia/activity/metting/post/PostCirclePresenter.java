/*
 * Presenter for the post-circle screen. When it starts, it asks the view to set up its list.
 * upload sends an optional image file as a multipart form part through PostCircleModel, and
 * sendBlog submits a string map of post fields. Both requests report back through BaseSubscriber
 * callbacks: on success they hand results to the view, and on failure they show the error text in
 * a toast.
 */
package com.mitavio.xinglinmedia.activity.metting.post;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostCirclePresenter extends PostCircleContract.Presenter {

    private PostCircleModel model;

    public PostCirclePresenter() {
        this.model = new PostCircleModel();
    }

    @Override
    protected void onStart() {
        getView().initRecycler();
    }

    @Override
    void upload(final File file) {
        // Stays null when no file is given, so the upload request is then made with a null part.
        MultipartBody.Part part = null;
        if (file != null) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
           part = MultipartBody.Part.createFormData("imgfile", file.getName(), photoRequestBody);
        }
        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                // The response is parsed as JSON into an ImageBean. The original file is passed
                // along too, so the view receives the returned image data together with the local
                // file.
                ImageBean bean = JSON.parseObject(s.toString(), ImageBean.class);
                getView().upLoadImageSuccess(bean, file);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, part);
    }

    @Override
    void sendBlog(Map<String, String> map) {
        model.sendBlog(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().sendBlogSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}

/*
 * Connects the screen to PostArticleModel: on start it asks the view to build the image grid, and
 * it wraps uploads and publish requests in subscribers that call back into the view or show the
 * server's error text as a toast.
 */
package com.mitavio.xinglinmedia.activity.postArticle;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostArticlePresenter extends PostArticleContract.Presenter {

    private PostArticleModel model = new PostArticleModel();


    @Override
    protected void onStart() {
        // Runs initAdapter when the presenter starts, which seeds the first add tile.
        getView().initAdapter();
    }


    @Override
    void upload(File file) {
        MultipartBody.Part photoRequestBodyPart = null;
        if (file != null) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            photoRequestBodyPart = MultipartBody.Part.createFormData(
                    "imgfile", file.getName(), photoRequestBody);
        }
        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String baseBean) {
                // The reply string is parsed by fastjson into an ImageBean, and the same File
                // object is passed back so the view can look up its slot.
                ImageBean bean = JSON.parseObject(baseBean.toString(), ImageBean.class);
                PostArticlePresenter.this.getView().upLoadImageSuccess(bean, file);
            }

            @Override
            protected void onErrorMessage(String e) {
                ToastUtils.show(e);
            }
        }, photoRequestBodyPart);
    }

    @Override
    void sendBlog(Map<String, String> map) {
        model.sendBlog(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                // Only a success reply closes the screen; on error the form stays open for another
                // try.
                getView().postArticleSuccess();
            }

            @Override
            protected void onErrorMessage(String e) {
                ToastUtils.show(e);
            }
        }, map);
    }
}

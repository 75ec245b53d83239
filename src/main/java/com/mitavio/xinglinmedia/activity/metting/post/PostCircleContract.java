/*
 * Declares the roles of the post-circle screen. The model performs the image upload and the post
 * request, and the presenter exposes upload and sendBlog. The view handles setup, validation,
 * photo choice and the two success callbacks. upLoadImageSuccess carries the uploaded File back so
 * the view can match the returned id to the right slot.
 */
package com.mitavio.xinglinmedia.activity.metting.post;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public interface PostCircleContract {

    interface Model {
        void getUploadImage(BaseSubscriber<String> baseSubscriber, MultipartBody.Part DataStream);

        void sendBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map);
    }

    interface View extends BaseView {


        void initRecycler();

        void checkInfo();

        void selectImage();


        void upLoadImageSuccess(ImageBean bean, File file);

        void sendBlog();

        void sendBlogSuccess();


    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void upload(File fileList);

        abstract void sendBlog(Map<String, String> map);
    }
}

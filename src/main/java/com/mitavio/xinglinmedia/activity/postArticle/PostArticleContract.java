/*
 * Declares the model, view and presenter roles of the post-article screen: the model runs the two
 * network calls, the presenter turns their replies into view callbacks, and the view owns the
 * image slots and the form.
 */
package com.mitavio.xinglinmedia.activity.postArticle;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public interface PostArticleContract {
    interface Model {
        void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream);

        void sendBlog(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    interface View extends BaseView {
        /**
         * Receives the uploaded File back so the view can find the slot it belongs to.
         */
        void upLoadImageSuccess(ImageBean data, File file);

        void initAdapter();

        void postArticle();

        void postArticleSuccess();
    }


    abstract class Presenter extends BasePresenter<PostArticleContract.View> {
        abstract void upload(File user);

        abstract void sendBlog(Map<String, String> map);
    }
}

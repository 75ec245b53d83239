/*
 * Declares the three roles of the ask-question screen: a model that sends the image upload and
 * question requests to a BaseSubscriber, a view the presenter calls back with results, and an
 * abstract presenter bound to that view. The activity, presenter and model implement these in
 * turn.
 */
package com.mitavio.xinglinmedia.activity.kepu.ask;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public interface AskQuestionContract {
    interface Model {
        void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream);

        void sendQuestion(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    interface View extends BaseView {
        void initImgRecycler();
        void upLoadImageSuccess(ImageBean bean, File file);
        String initImages();
        void sendQuestion();
        void sendQuestionSuccess();
        void setSubmitType();
        void changeMoney(boolean isAdd);
        void changeMoneyType();

    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void upload(File tempFile);

        abstract void sendQuestion(Map<String, String> map);
    }
}

/*
 * Connects the ask-question activity to AskQuestionModel. When started, it has the view build its
 * image grid. upload wraps a file in a multipart request and, on success, parses the JSON reply
 * into an ImageBean and passes it back with the same File so the view can find its slot.
 * sendQuestion forwards the parameter map and tells the view on success, while errors from either
 * request are shown as a toast and change no view state.
 */
package com.mitavio.xinglinmedia.activity.kepu.ask;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AskQuestionPresenter extends AskQuestionContract.Presenter {
    private AskQuestionModel model = new AskQuestionModel();

    @Override
    protected void onStart() {
        getView().initImgRecycler();
    }

    @Override
    void upload(File file) {
        MultipartBody.Part picture = null;
        if (file != null) {
            // A null file sends a null part; otherwise the image goes under the form field imgfile
            // with its own file name.
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            picture = MultipartBody.Part.createFormData("imgfile", file.getName(), photoRequestBody);
        }

        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String response) {
                ImageBean bean = JSON.parseObject(response.toString(), ImageBean.class);
                AskQuestionPresenter.this.getView().upLoadImageSuccess(bean, file);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, picture);
    }

    @Override
    void sendQuestion(Map<String, String> map) {
        model.sendQuestion(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String response) {
                AskQuestionPresenter.this.getView().sendQuestionSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }


}

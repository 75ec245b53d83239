/*
 * Presenter for the free-question screen, sending requests through AskFreeModel and reporting
 * results to the view. On start it has the view set up the image list, read its intent and ask for
 * doctor specialities, in that order. Each request is given a BaseSubscriber whose onSuccess
 * parses the returned JSON string with fastjson into a bean and passes it to a view callback,
 * while onErrorMessage only shows the message as a toast. The upload request wraps the chosen file
 * as a multipart part before sending it.
 */
package com.mitavio.xinglinmedia.activity.home.ask.free;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.DoctorSpecialityBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AskFreePresenter extends AskFreeContract.Presenter {

    private AskFreeModel model = new AskFreeModel();

    @Override
    protected void onStart() {
        getView().initImgRecycler();
        getView().getIntentValue();
        getView().getDoctorSpeciality();
    }

    @Override
    void getDoctorSpeciality(Map<String, String> map) {
        model.getDoctorSpeciality(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                DoctorSpecialityBean bean = JSON.parseObject(s, DoctorSpecialityBean.class);
                getView().getDoctorSpecialitySuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void upload(File file) {
        // Stays null when no file is given, so the model is then called with a null part.
        MultipartBody.Part body = null;

        if (file != null) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("imgfile", file.getName(), requestFile1);
        }

        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                ImageBean bean = JSON.parseObject(s.toString(), ImageBean.class);
                // The original File is handed back with the parsed result so the view can match
                // the upload response to the image it sent.
                getView().upLoadImageSuccess(bean, file);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, body);
    }

    @Override
    void subMedicalConsult(Map<String, String> map) {
        model.subMedicalConsult(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                SubmitQuestionBean bean = JSON.parseObject(s, SubmitQuestionBean.class);
                getView().subMedicalConsultSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void subMessageConsult(Map<String, String> map) {
        model.subMessageConsult(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // The response body is not parsed; reaching onSuccess is the only signal the view
                // gets.
                getView().subMessageConsultConsultSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}

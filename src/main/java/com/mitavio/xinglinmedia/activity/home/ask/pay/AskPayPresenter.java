/*
 * Drives the paid-consultation screen by running requests through AskPayModel and turning each
 * JSON reply into a bean for the view. Every handler parses the response string with fastjson into
 * the bean type for that request and passes it to the matching view success method. Errors are
 * only shown as a toast, with no view callback. Loading starts from onStart, which asks the view
 * to begin the speciality request rather than calling the model itself.
 */
package com.mitavio.xinglinmedia.activity.home.ask.pay;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ConsultQuestionBean;
import com.mitavio.xinglinmedia.bean.DoctorSpecialityBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AskPayPresenter extends AskPayContract.Presenter {
    private AskPayModel model;

    {
        // The model is created once per presenter in an instance initializer, so it exists before
        // onStart or any request method runs.
        model = new AskPayModel();
    }

    @Override
    protected void onStart() {
        getView().getDoctorSpeciality();
    }

    @Override
    void getDoctorSpeciality(Map<String, String> map) {
        model.getDoctorSpeciality(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                DoctorSpecialityBean bean = JSON.parseObject(s,DoctorSpecialityBean.class);
                getView().getDoctorSpecialitySuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }

    @Override
    void getConsultQuestion(Map<String, String> map) {
        model.getConsultQuestion(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                ConsultQuestionBean bean = JSON.parseObject(s,ConsultQuestionBean.class);
                getView().getConsultQuestionSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }

    @Override
    void upload(File file) {
        MultipartBody.Part picture =null;
        if (file != null){
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            picture = MultipartBody.Part.createFormData("imgfile", file.getName(), photoRequestBody);
        }
        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1) {
            @Override protected void onSuccess(String s) {
                ImageBean bean = JSON.parseObject(s.toString(),ImageBean.class);
                // The same File object is passed back with the parsed bean so the view can tie the
                // returned image data to the file it picked.
                getView().upLoadImageSuccess(bean, file);
            }

            @Override protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },picture);
    }

    /**
     * Builds no map itself, so the view supplies every field of the consultation it submits.
     */
    @Override void subMedicalConsult(Map<String, String> map) {
        model.subMedicalConsult(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()){
            @Override
            protected void onSuccess(String s) {
                SubmitQuestionBean bean = JSON.parseObject(s,SubmitQuestionBean.class);
                getView().subMedicalConsultSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}

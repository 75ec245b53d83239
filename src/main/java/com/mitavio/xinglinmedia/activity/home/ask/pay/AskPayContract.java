/*
 * Defines the three roles of this screen's model-view-presenter split. The view starts requests
 * and gets parsed beans back. The presenter takes request maps or an image file. The model sends
 * map-based requests or a multipart image part and reports raw string responses through a
 * BaseSubscriber.
 */
package com.mitavio.xinglinmedia.activity.home.ask.pay;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ConsultQuestionBean;
import com.mitavio.xinglinmedia.bean.DoctorSpecialityBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public interface AskPayContract {

    /**
     * Each call hands its response as a String to the given subscriber; the map carries the
     * request parameters, including the c and f keys the view fills in.
     */
    interface Model {
        void getDoctorSpeciality(BaseSubscriber<String> subscriber, Map<String, String> map);

        void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part part);

        void getConsultQuestion(BaseSubscriber<String> subscriber, Map<String, String> map);

        void subMedicalConsult(BaseSubscriber<String> subscriber, Map<String, String> map);
        
        void subMessageConsult(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    interface View extends BaseView {
        void getIntentValue();

        void initImgRecycler();

        void initPayRecycler();

        boolean checkInfo();

        String initImages();

        void upLoadImageSuccess(ImageBean bean, File file);

        void getDoctorSpeciality();

        void getDoctorSpecialitySuccess(DoctorSpecialityBean bean);

        void getConsultQuestion();

        void getConsultQuestionSuccess(ConsultQuestionBean bean);

        void subMedicalConsult();
        
        void subMedicalConsultSuccess(SubmitQuestionBean bean);
    }

    /**
     * The abstract methods have no access modifier, so implementations must be in this same
     * package.
     */
    abstract class Presenter extends BasePresenter<View> {
        abstract void upload(File file);

        abstract void getDoctorSpeciality(Map<String, String> map);

        abstract void getConsultQuestion(Map<String, String> map);

        abstract void subMedicalConsult(Map<String, String> map);
    }
}

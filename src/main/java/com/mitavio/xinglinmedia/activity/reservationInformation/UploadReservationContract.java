/*
 * Defines the model–view–presenter contract for the reservation record page. The Model runs
 * requests and delivers raw String responses to a BaseSubscriber, the Presenter drives them, and
 * the View receives results such as upLoadImageSuccess and getMedicalRecordSuccess.
 */
package com.mitavio.xinglinmedia.activity.reservationInformation;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.MedicalRecordBean;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public interface UploadReservationContract {

    /**
     * 数据请求相关的接口
     */
    interface Model {
        /**
         * Sends one image as a multipart part.
         */
        void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part body);
        void getMedicalRecord(BaseSubscriber<String> subscriber, Map<String,String> map);
        void uploadMedicalRecord(BaseSubscriber<String> subscriber, Map<String,String> map);
    }

    /**
     * 页面回调的接口
     */
    interface View extends BaseView {
        void initAdapter();
        void upLoadImageSuccess(ImageBean imageBean, File file);
        void isAddItem();
        void initUserInfo();
        void getMedicalRecordSuccess(MedicalRecordBean medicalRecordBean);
        void getData();
        void uploadMedicalRecord();
        void uploadMedicalSuccess();
        boolean refreshButton();
    }

    /**
     * View和Model 相关的接口
     */
    abstract class Presenter extends BasePresenter<UploadReservationContract.View> {
        /**
         * Uploads a picked photo. The View's upLoadImageSuccess takes the same File so it can find
         * the slot that holds it.
         */
        abstract void upload(File file);
        abstract void getMedicalRecord(Map<String,String> map);
        /**
         * Takes the map built in the View's uploadMedicalRecord, with uid, timeid, brief,
         * treatment and reportimages.
         */
        abstract void uploadMedicalRecord( Map<String,String> map);
    }
}

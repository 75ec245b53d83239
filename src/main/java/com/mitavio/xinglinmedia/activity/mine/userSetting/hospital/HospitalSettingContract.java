/*
 * Ties the hospital settings screen together. The activity implements View, HospitalSettingModel
 * implements Model, and HospitalSettingPresenter extends Presenter and passes calls and results
 * between the two. Model methods take the caller's BaseSubscriber, which receives the raw string
 * reply.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital;

import android.widget.ImageView;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public interface HospitalSettingContract {
    interface View extends BaseView {
        void selectImage(int type);
        void setRightTxtType();
        void showWheelDialog();
        void loadImage(Object url, ImageView imageView);
        void upLoadHospitalInfo();
        void initRecycler();
        void initUser();
        /**
         * Gets back the exact File that was uploaded, so the view can find the slot it recorded
         * for that file.
         */
        void upLoadImageSuccess(ImageBean imgInfo, File file);
        void upLoadHospitalInfoSuccess();
    }

    interface Model{
        void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part body);
        void upLoadHospitalInfo(BaseSubscriber<String> subscriber, Map<String,String> map);
    }

    /**
     * Built on BasePresenter parameterised with this View, which gives subclasses getView and
     * getViewOrEmpty.
     */
    abstract class Presenter extends BasePresenter<HospitalSettingContract.View>{
        abstract void upload(File file);
        abstract void upLoadHospitalInfo(Map<String, String> map);

    }
}

/*
 * Declares the view, model and presenter roles for the company settings screen. The presenter
 * takes an image file or a field map from the view, and the model carries out the upload or save.
 * The view exposes upLoadImageSuccess and upLoadCompanyInfoSuccess for the results.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.company;

import android.widget.ImageView;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface CompanySettingContract {

    interface View extends BaseView {
        /**
         * The file argument lets the activity match a reply to its slot in pendingUploads.
         */
        void upLoadImageSuccess(ImageBean bean, File file);

        void selectImage(int type);

        void loadImage(Object url, ImageView imageView);

        void initAdapter();

        void initImage(List<HashMap<String, String>> images);

        void setRightTxtType();

        void upLoadCompanyInfo();

        void upLoadCompanyInfoSuccess();
    }

    interface Model {
        /**
         * Both model calls hand their response to the subscriber as a String.
         */
        void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream);

        void upLoadCompanyInfo(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void upload(File file);

        abstract void upLoadCompanyInfo(Map<String, String> map);
    }
}

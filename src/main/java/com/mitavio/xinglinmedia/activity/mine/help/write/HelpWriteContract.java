/*
 * Links the feedback form's parts. The model posts the form map and uploads one multipart image,
 * each reporting to a BaseSubscriber of String. The presenter gives the view feedBack and upload.
 * upLoadImageSuccess receives the file that was sent, so the view can put the returned id in that
 * file's slot.
 */
package com.mitavio.xinglinmedia.activity.mine.help.write;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public interface HelpWriteContract {
    interface Model {
        void feedBack(BaseSubscriber<String> subscriber,Map<String,String> map);
        void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part image);
    }

    interface View extends BaseView {
        void initRecycler();

        void selectImage();
        void upLoadImageSuccess(ImageBean bean, File file);
        void feedBackSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void feedBack(Map<String,String> map);
        abstract void upload(File file);

    }
}

/*
 * Presenter for a feedback screen. On start it asks the view to build its list. It sends a
 * feedback parameter map through HelpWriteModel, and it can upload one image file as a multipart
 * part. Successful replies go back to the view, and error messages are shown as toasts.
 */
package com.mitavio.xinglinmedia.activity.mine.help.write;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HelpWritePresenter extends HelpWriteContract.Presenter {

    private HelpWriteModel model = new HelpWriteModel();

    @Override
    protected void onStart() {
            getView().initRecycler();
    }

    @Override
    void feedBack(Map<String, String> map) {
        model.feedBack(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().feedBackSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void upload(File file) {
        MultipartBody.Part picture = null;
        // With a null file, picture stays null and the model is still called with that null part.
        if (file != null) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            picture = MultipartBody.Part.createFormData("imgfile", file.getName(), photoRequestBody);
        }
        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(),1) {
            @Override
            protected void onSuccess(String s) {
                // The reply string is parsed by fastjson into ImageBean, and the same File object
                // is handed back to the view with it.
                ImageBean bean = JSON.parseObject(s.toString(),ImageBean.class);
                getView().upLoadImageSuccess(bean, file);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, picture);
    }
}

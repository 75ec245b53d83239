/*
 * Sends a company image upload and a company info save through CompanySettingModel, and reports
 * each result back to the view. Each call wraps its callbacks in a BaseSubscriber. On success the
 * server's reply goes to the view. On failure the error text is shown as a toast, and the view is
 * not called.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.company;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanySettingPresenter extends CompanySettingContract.Presenter{
    private CompanySettingModel model = new CompanySettingModel();

    @Override
    protected void onStart() {

    }

    @Override
    void upload(File file) {

        MultipartBody.Part body = null;
        if(file!=null) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("imgfile", file.getName(), photoRequestBody);
        }
        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1){
            @Override
            protected void onSuccess(String response) {
                // The reply string is parsed into an ImageBean with fastjson. The same file object
                // is handed back so the view can tell which upload answered.
                ImageBean imgInfo = JSON.parseObject(response.toString(), ImageBean.class);
                getView().upLoadImageSuccess(imgInfo, file);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);

            }
        }, body);
    }

    @Override
    void upLoadCompanyInfo(Map<String, String> map) {
        // The map goes to the model unchanged. The reply is only logged, and the view is told the
        // save succeeded.
        model.upLoadCompanyInfo(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1){
            @Override
            protected void onSuccess(String response) {
                Log.e("lxx","CompanySettingPresenter--upLoadCompanyInfo-->"+response);
                getView().upLoadCompanyInfoSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);

            }
        },map);
    }
}

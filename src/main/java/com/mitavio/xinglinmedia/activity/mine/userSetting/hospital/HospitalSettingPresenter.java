/*
 * Sends the hospital image upload and the hospital info save through HospitalSettingModel, and
 * reports each result back to the view. The view is only called on success. On failure the
 * server's error text is shown as a toast and the view gets nothing.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital;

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

public class HospitalSettingPresenter extends HospitalSettingContract.Presenter{
    private HospitalSettingModel model = new HospitalSettingModel();

    @Override
    protected void onStart() {

    }

    @Override
    void upload(final File file) {

        MultipartBody.Part body = null;
        if(file!=null) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("imgfile", file.getName(), photoRequestBody);
        }
        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1){
            @Override
            protected void onSuccess(String response) {
                // fastjson parses the reply into an ImageBean. The same file object goes back with
                // it so the activity can find the slot it recorded for that upload.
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
    void upLoadHospitalInfo(Map<String, String> map) {
        // The map is forwarded as built. The reply is only logged, and its content is not checked
        // before the view is told the save succeeded.
        model.upLoadHospitalInfo(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1){
            @Override
            protected void onSuccess(String response) {
                Log.e("lxx","HospitalSettingPresenter--upLoadHospitalInfo-->"+response);
                getView().upLoadHospitalInfoSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);

            }
        },map);
    }
}

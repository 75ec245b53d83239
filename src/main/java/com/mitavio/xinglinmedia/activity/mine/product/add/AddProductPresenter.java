/*
 * Turns view requests into model calls and model results into view callbacks. upload wraps a file
 * as a multipart part and parses the response into an ImageBean for the view. submit posts the map
 * and reports success or failure. Errors from either call are shown as a toast.
 */
package com.mitavio.xinglinmedia.activity.mine.product.add;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddProductPresenter extends AddProductContract.Presenter{
    private AddProductModel model;

    public AddProductPresenter() {
        model = new AddProductModel();
    }

    @Override
    protected void onStart() {

    }

    @Override
    void upload(File file) {
        // A null file leaves picture null, and that null part is still passed to the model.
        MultipartBody.Part picture = null;
        if (file != null) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            picture = MultipartBody.Part.createFormData("imgfile", file.getName(), photoRequestBody);
        }
        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1){

            @Override
            protected void onSuccess(String s) {
                // The response is parsed with fastjson into an ImageBean, whose id the view then
                // keeps.
                ImageBean bean = JSON.parseObject(s.toString(), ImageBean.class);
                getView().upLoadImageSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },picture);
    }

    @Override
    void submit(Map<String, String> map) {
        model.submit(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()){
            @Override
            protected void onSuccess(String s) {
                getView().submitSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
                // Lets the view re-enable its save button after the error toast.
                getView().submitFail();

            }
        },map);

    }

}

/*
 * Connects the reservation upload screen to UploadReservationModel. Each request gets a
 * BaseSubscriber built from getViewOrEmpty(), and its callbacks send results back to the view.
 * Every error message is shown as a toast. onStart asks the view for user info before it asks for
 * data.
 */
package com.mitavio.xinglinmedia.activity.reservationInformation;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.MedicalRecordBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadReservationPresenter extends UploadReservationContract.Presenter {
    private UploadReservationModel model = new UploadReservationModel();

    @Override
    protected void onStart() {
        // initUserInfo runs before getData, so the view can use the user info when it loads its
        // data.
        getView().initUserInfo();
        getView().getData();
    }

    @Override
    void getMedicalRecord(Map<String, String> map) {
        model.getMedicalRecord(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject jo = new JSONObject(s);
                    String msg = jo.getString("medicalrecord");
                    // getString returns the text "null" for a JSON null as well as for that
                    // literal string, and either one makes the view receive null instead of a
                    // bean. A missing medicalrecord key throws JSONException, which is only
                    // logged, so the view gets no callback.
                    if (!msg.equals("null")) {
                        // The whole response body is mapped onto MedicalRecordBean, not just the
                        // medicalrecord field.
                        MedicalRecordBean bean = JSON.parseObject(s.toString(), MedicalRecordBean.class);
                        getView().getMedicalRecordSuccess(bean);
                    } else {
                        getView().getMedicalRecordSuccess(null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void upload(final File file) {
        // Stays null when file is null, and the request is still sent with that null part.
        MultipartBody.Part DataStream = null;
        if (null != file) {
            RequestBody photoRequestBody =
                    RequestBody.create(MediaType.parse("image/*"), file);

            DataStream = MultipartBody.Part.createFormData("imgfile", file.getName(), photoRequestBody);
        }
        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                ImageBean bean = JSON.parseObject(s.toString(), ImageBean.class);
                // The local File is passed back together with the server's parsed ImageBean.
                getView().upLoadImageSuccess(bean, file);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, DataStream);
    }

    @Override
    void uploadMedicalRecord(Map<String, String> map) {
        model.uploadMedicalRecord(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                // The response body is ignored, so any successful reply only triggers
                // uploadMedicalSuccess.
                getView().uploadMedicalSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}

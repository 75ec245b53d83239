/*
 * Loads one doctor's details for the profile view. onStart asks the view for its intent values,
 * and the view then calls getDoctorDetailsListener with the id. The presenter builds the request
 * parameters and sends them through NormalModel. A successful reply is parsed into
 * DoctorDetailsBean and handed back to the view, while an error is shown as a toast.
 */
package com.mitavio.xinglinmedia.activity.home.doctorInfo;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.DoctorDetailsBean;

import java.util.HashMap;
import java.util.Map;

public class DoctorAskPresenter extends DoctorAskDoctorAskContract.Presenter {

    private NormalModel model;

    public DoctorAskPresenter() {
        model = new NormalModel();
    }

    @Override
    protected void onStart() {
        getView().getIntentValue();
    }

    @Override
    void getDoctorDetailsListener(String postId) {
        Map<String, String> objectMap = new HashMap<>();
        // The c and f entries pick the server handler, and id carries the doctor id read from the
        // intent.
        objectMap.put("c", "doctorinfo");
        objectMap.put("f", "Run");
        objectMap.put("id", postId);

        getDoctorDetails(objectMap);
    }

    @Override
    void getDoctorDetails(Map<String, String> objectMap) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // The raw JSON reply is parsed with fastjson before it is passed to the view.
                DoctorDetailsBean doctorDetailsBean = JSON.parseObject(s, DoctorDetailsBean.class);
                getView().getDoctorDetailsSuccess(doctorDetailsBean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // Failures only show a toast, so the view keeps whatever it displayed before.
                ToastUtils.show(errorMessage);
            }
        }, objectMap);
    }
}

/*
 * Drives the doctor search screen: on start it requests the department list, then tells the view
 * to read its intent, build its list and request doctors. Both requests go through
 * NormalModel.sendOrGetInterface3 with a string map. On success the JSON reply is parsed with
 * fastjson into a bean and passed to the matching view callback, and any error message is shown as
 * a toast.
 */
package com.mitavio.xinglinmedia.activity.home.search.doctor;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.DepartmentBean;
import com.mitavio.xinglinmedia.bean.SearchDoctorDetailsBean;

import java.util.HashMap;
import java.util.Map;

public class SearchDoctorPresenter extends SearchDoctorContract.Presenter  {

    private NormalModel model;

    public SearchDoctorPresenter() {
        model = new NormalModel();
    }


    @Override
    protected void onStart() {
        // The department request is sent before the view is set up, and its result returns only
        // through getDepartmentSuccess.
        getDepartmentListener();

        getView().getIntentValue();
        getView().initRecycler();
        getView().getDoctors();
    }


    @Override
    void getDepartmentListener() {
        Map<String, String> map = new HashMap<>();
        // The department request always uses these two fixed parameters.
        map.put("c", "department");
        map.put("f", "Run");
        getDepartment(map);
    }

    @Override
    void getDepartment(Map<String, String> map) {

        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {

            @Override
            protected void onSuccess(String s) {
                DepartmentBean b = JSON.parseObject(s, DepartmentBean.class);
                getView().getDepartmentSuccess(b);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getDoctors(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {

            @Override
            protected void onSuccess(String response) {
                SearchDoctorDetailsBean b = JSON.parseObject(response, SearchDoctorDetailsBean.class);
                getView().getDoctorsSuccess(b);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);

    }

}

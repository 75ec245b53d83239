/*
 * Drives the hospital search screen: on start it asks the view to request hospitals. getHospitals
 * sends the given parameter map through NormalModel and parses the JSON reply into a
 * SearchHospitalBean for getHospitalsSuccess. Any error message is shown as a toast.
 */
package com.mitavio.xinglinmedia.activity.home.search.hospital;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.SearchHospitalBean;

import java.util.Map;

public class SearchHospitalPresenter extends SearchHospitalContract.Presenter {

    private NormalModel model;

    public SearchHospitalPresenter() {
        model = new NormalModel();
    }

    @Override
    protected void onStart() {
        // Start only delegates to the view, and this presenter holds no request parameters of its
        // own.
        getView().getHospitals();
    }

    @Override
    void getHospitals(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {

            @Override
            protected void onSuccess(String s) {
                SearchHospitalBean b = JSON.parseObject(s, SearchHospitalBean.class);
                getView().getHospitalsSuccess(b);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}

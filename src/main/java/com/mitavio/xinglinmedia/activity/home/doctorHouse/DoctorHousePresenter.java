/*
 * Loads one page of famous doctors through NormalModel and hands the parsed FamousDoctorBean to
 * the view, starting with page 1 when the presenter starts.
 */
package com.mitavio.xinglinmedia.activity.home.doctorHouse;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.FamousDoctorBean;

import java.util.HashMap;
import java.util.Map;

public class DoctorHousePresenter extends DoctorHouseContract.Presenter {
    private NormalModel model;

    {
        model = new NormalModel();
    }

    @Override
    protected void onStart() {
        getDoctorsListener(1);
    }

    @Override void getDoctorsListener(int page) {
        // The fixed keys c and f are sent with every page, and only page changes; it is sent as
        // its decimal string, so page 2 becomes "2".
        Map<String,String>map = new HashMap<>();
        map.put("c","famousdoctor");
        map.put("f","Run");
        map.put("page",String.valueOf(page));
        getDoctors(map);
    }


    @Override void getDoctors(Map<String, String> map) {
        // A failure is toasted and the view is told, so the list's loading indicators stop.
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // Parsed with fastjson, and a null or empty data list is left to the view to
                // handle.
                FamousDoctorBean bean = JSON.parseObject(s,FamousDoctorBean.class);
                getView().getDoctorsSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
                getView().getDoctorsFail();
            }
        }, map);
    }
}

/*
 * Drives the unfinished-reservation list. The uid becomes the single "uid" entry of a request map,
 * and the model posts it. On success the raw response is parsed with fastjson into
 * AppointmentExpertBean and given to the view, while a failure only raises a toast.
 */
package com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.unfinish;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;

import java.util.HashMap;
import java.util.Map;

public class AppointmentExpertUnfinishPresenter extends AppointmentExpertUnfinishContract.Presenter {

    private AppointmentExpertUnfinishModel model;

    public AppointmentExpertUnfinishPresenter() {
        model = new AppointmentExpertUnfinishModel();
    }

    @Override
    protected void onStart() {
        // Startup is passed to the view's getValue; in the fragment, getValue reads the arguments
        // and builds the adapters.
        getView().getValue();
    }

    @Override
    void getReservationListMeListener(String uid) {
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        getReservationMeList(map);
    }

    @Override
    void getReservationMeList(Map<String, String> map) {
        model.getReservationMeList(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(String str) {
                AppointmentExpertBean bean = JSON.parseObject(str.toString(), AppointmentExpertBean.class);
                getView().getReservationMeListSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}

/*
 * Fetches the current user's expert-reservation list for the finished tab.
 * getReservationListMeListener wraps the uid in a one-entry map and passes it to
 * getReservationMeList. That method hands the map to the model together with a subscriber. A
 * successful response string is parsed with fastjson into AppointmentExpertBean and given to the
 * view, while an error message is only shown as a toast.
 */
package com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.finshed;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;

import java.util.HashMap;
import java.util.Map;

public class AppointmentExpertFinishedPresenter extends AppointmentExpertFinishedContract.Presenter {

    private AppointmentExpertFinishedModel model;

    public AppointmentExpertFinishedPresenter() {
        model = new AppointmentExpertFinishedModel();
    }

    @Override
    protected void onStart() {
        // Starting the presenter only asks the view to read its values; no request is sent here.
        getView().getValue();
    }

    /**
     * 名医预约我的列表
     * @param uid
     */
    @Override
    void getReservationListMeListener(String uid) {
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        getReservationMeList(map);
    }

    /**
     * 名医预约我的列表
     * @param map
     */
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

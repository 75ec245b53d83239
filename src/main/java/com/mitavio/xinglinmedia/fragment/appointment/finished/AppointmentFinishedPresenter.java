/*
 * Connects the fragment to the model. It wraps the user id in a request map, subscribes for the
 * raw response string, parses it into AppointmentBean and passes it to the view; errors only show
 * a toast.
 */
package com.mitavio.xinglinmedia.fragment.appointment.finished;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.AppointmentBean;

import java.util.HashMap;
import java.util.Map;

public class AppointmentFinishedPresenter extends AppointmentFinishedContract.Presenter {

    private AppointmentFinishedModel model  = new AppointmentFinishedModel();

    @Override
    protected void onStart() {
        // Runs the view's setup of arguments, adapters and refresh listener when the presenter
        // starts.
        getView().getValue();
    }

    @Override
    void getMyReservationListListener(String uid) {
        Map<String,String>map=new HashMap<>();
        map.put("uid",uid);
        getMyReservationList(map);
    }

    @Override
    void getMyReservationList(Map<String, String> map) {
        model.getMyReservationList(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()){
            @Override
            protected void onSuccess(String s) {
                // fastjson maps the JSON text onto AppointmentBean, and a malformed body makes
                // parseObject throw inside this callback.
                AppointmentBean bean = JSON.parseObject(s.toString(), AppointmentBean.class);
                getView().getMyReservationListSuccess(bean);
            }
            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }

        },map);
    }
}

/*
 * Fetches the user's reservation list for the view: a uid is wrapped into a request map, the model
 * runs the call with a subscriber, and the reply string is parsed with fastjson into an
 * AppointmentBean and handed back to the view, while error messages are shown as a toast.
 */
package com.mitavio.xinglinmedia.fragment.appointment.unfinish;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.AppointmentBean;

import java.util.HashMap;
import java.util.Map;

public class AppointmentUnFinishPresenter extends AppointmentUnFinishContract.Presenter {

    private AppointmentUnFinishModel model = new AppointmentUnFinishModel();


    @Override
    protected void onStart() {
        getView().getValue();
    }

    @Override
    void getMyReservationListListener(String uid) {
        // Only the uid key is set; callers that need more parameters can call getMyReservationList
        // with their own map.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        getMyReservationList(map);
    }

    @Override
    void getMyReservationList(Map<String, String> map) {
        model.getMyReservationList(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String o) {
                AppointmentBean bean = JSON.parseObject(o.toString(), AppointmentBean.class);
                getView().getMyReservationListSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String s) {
                ToastUtils.show(s);
            }
        }, map);
    }

}

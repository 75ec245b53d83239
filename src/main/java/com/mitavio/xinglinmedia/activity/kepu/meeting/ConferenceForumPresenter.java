/*
 * Fetches the meeting list as soon as the presenter starts and passes the parsed response to the
 * view. onStart calls getMeetingListener, which fixes the query parameters. getMeeting sends them
 * through the shared model, parses the returned JSON string into KePuDetailsBean with fastjson,
 * and hands it to the view. On error it shows the message in a toast.
 */
package com.mitavio.xinglinmedia.activity.kepu.meeting;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;

import java.util.HashMap;
import java.util.Map;

public class ConferenceForumPresenter extends ConferenceForumContract.Presenter {
    private  NormalModel model = new NormalModel();
    @Override
    protected void onStart() {
        getMeetingListener();
    }

    @Override
    void getMeetingListener() {
        Map<String,String> map = new HashMap<>();
        map.put("c","newslist") ;
        map.put("f","Run") ;
        map.put("type","10") ;
        map.put("size","100") ;
        getMeeting(map);
    }

    @Override
    void getMeeting(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()){
            @Override
            protected void onSuccess(String s) {
                KePuDetailsBean kePuDetailsBean = JSON.parseObject(s, KePuDetailsBean.class);
                getView().getMeetingSuccess(kePuDetailsBean);
            }
            @Override
            protected void onErrorMessage(String errorMessage) {
                // On error the adapter is not updated, so the list keeps whatever it showed
                // before.
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}

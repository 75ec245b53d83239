package com.mitavio.xinglinmedia.fragment.newfFragment.meeting;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.HomeBannerBean;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the screen's three requests through NormalModel and converts each JSON reply into a bean
 * for the view. onStart fires all three requests. Each *Listener method fills a parameter map and
 * hands it to the matching get* method, which subscribes with a BaseSubscriber. On success the
 * body is parsed with fastjson into HomeBannerBean, RecDepartmentBean or KePuDetailsBean and
 * passed to the view's get*Success callback. On failure the error message is shown as a toast.
 */
public class MedicalAssociationPresenter extends MedicalAssociationContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        // These are the same three calls the fragment repeats from onClickRetry, so a retry
        // rebuilds identical parameter maps.
        getBannerListener();
        getRecDepartmentListener();
        getMeetingListener();
    }

    @Override
    void getBannerListener() {
        // A fresh map is built on every call, so each request carries only its own keys. The "c"
        // and "f" entries select which service handles it.
        Map<String, String> map = new HashMap<>();
        map.put("c", "banners");
        map.put("f", "Run");
        map.put("name", "医学会");
        map.put("devicetype", "android");
        getBanner(map);
    }

    @Override
    void getRecDepartmentListener() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "blog");
        map.put("f", "recdepartment");
        getRecDepartment(map);
    }

    @Override
    void getMeetingListener() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "newslist");
        map.put("f", "Run");
        map.put("type", "10");
        getMeeting(map);
    }


    @Override
    void getBanner(Map<String, String> map) {
        // getViewOrEmpty is passed twice to the subscriber, while onSuccess calls getView directly
        // to deliver the parsed bean.
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                HomeBannerBean bean = JSON.parseObject(s, HomeBannerBean.class);
                getView().getBannerSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getRecDepartment(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                RecDepartmentBean bean = JSON.parseObject(s, RecDepartmentBean.class);
                getView().getRecDepartmentSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getMeeting(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                KePuDetailsBean bean = JSON.parseObject(s, KePuDetailsBean.class);
                getView().getMeetingSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

}

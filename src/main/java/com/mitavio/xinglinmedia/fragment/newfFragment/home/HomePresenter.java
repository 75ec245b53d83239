/*
 * Loads the home screen's data. When the presenter starts, it sends the two banner requests and
 * the medical consult list request. The unread-message check runs only when a caller supplies a
 * user id. Each *Listener method builds a parameter map, with a "c"/"f" pair naming the server
 * action, and passes it to the matching request method. That method hands the map to the shared
 * HomeModel with a subscriber, which parses a successful JSON response for the view or shows an
 * error message as a toast.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.home;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.HomeBannerBean;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HomePresenter extends HomeContract.Presenter{

    /**
     * One model instance serves every request this presenter makes.
     */
    private HomeModel model = new HomeModel();

    @Override
    protected void onStart() {
        // The unread message count is not part of the start sequence; it needs a uid from the
        // caller.
        getBannerListener1();
        getBannerListener2();
        getMedicalConsultListListener();
    }

    @Override
    void getBannerListener1() {
        Map<String, String> map = new HashMap<>();
        map.put("c","banners");
        map.put("f","Run");
        // The two banner requests differ only in this name value; getBannerListener2 sends the
        // same keys with the second slot's name.
        map.put("name","首页B1");
        map.put("devicetype","android");
        getBanner1(map);
    }
    @Override
    void getBannerListener2() {
        Map<String, String> map = new HashMap<>();
        map.put("c","banners");
        map.put("f","Run");
        map.put("name","首页B2");
        map.put("devicetype","android");
        getBanner2(map);
    }
    @Override
    void getMessageSizeListener(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("c","sysmessage");
        map.put("f","unread");
        // The uid goes into the map as given; HashMap also accepts a null value here.
        map.put("uid",uid);
        getMessageSize(map);
    }
    @Override
    void getMedicalConsultListListener() {
        Map<String, String> map = new HashMap<>();
        map.put("c","newslist");
        map.put("f","Run");
        // Category 7, page 1, up to 100 items; this presenter never asks for a later page.
        map.put("cid","7");
        map.put("page","1");
        map.put("size","100");
        getMedicalConsultList(map);
    }


    @Override
    void getBanner1(Map<String, String> map) {
        model.getBanner1(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // fastjson maps the response fields onto HomeBannerBean, and the bean goes
                // straight to the view's first-banner callback.
                HomeBannerBean bean = JSON.parseObject(s,HomeBannerBean.class);
                getView().getBannerSuccess1(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // A failed request only shows a toast; the view gets no callback.
                ToastUtils.show(errorMessage);
            }
        },map);
    }

    @Override
    void getBanner2(Map<String, String> map) {
        model.getBanner2(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                HomeBannerBean bean = JSON.parseObject(s,HomeBannerBean.class);
                getView().getBannerSuccess2(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }

    @Override
    void getMessageSize(Map<String, String> map) {
        model.getBanner2(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws when "count" is missing or not numeric, and the catch below
                    // only logs, so the view gets no callback in that case. Example: {"count":3}
                    // gives true, and {"count":0} gives false.
                    int count = jsonObject.getInt("count");
                    getView().getMessageSizeSuccess(count == 0 ? false:true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }

    @Override
    void getMedicalConsultList(Map<String, String> map) {
        model.getBanner2(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                KePuDetailsBean bean = JSON.parseObject(s, KePuDetailsBean.class);
                getView().getMedicalConsultListSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}

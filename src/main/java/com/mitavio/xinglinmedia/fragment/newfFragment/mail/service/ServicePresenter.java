/*
 * Runs the service screen's list and delete requests through NormalModel.sendOrGetInterface3,
 * passing on the maps the fragment builds. A list reply is a JSON string that fastjson turns into
 * ServiceAndProductBean before it goes to the view. A delete reply's body is not read; its success
 * just calls delItemSuccess. Error messages from either request are shown as toasts.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mail.service;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;

import java.util.Map;

public class ServicePresenter extends ServiceContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        // Asks the view to create its adapter and layout manager, which the result callbacks below
        // need.
        getView().initRecycler();
    }

    @Override
    void getService(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // The full reply is parsed as one ServiceAndProductBean, whose data list
                // getServiceSuccess appends.
                ServiceAndProductBean bean = JSON.parseObject(s, ServiceAndProductBean.class);
                getView().getServiceSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);

    }

    @Override
    void delItem(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().delItemSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}

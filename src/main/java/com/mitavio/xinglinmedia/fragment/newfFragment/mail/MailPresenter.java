/*
 * Sends the mail page's two requests through NormalModel and hands the parsed results back to the
 * view. onStart sets up both grids and starts with getService. The fragment's getServiceSuccess
 * then calls getProduct, so the two requests run one after the other.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mail;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;

import java.util.Map;

public class MailPresenter extends
        MailContract.Presenter {
    private NormalModel model;

    public MailPresenter() {
        this.model = new NormalModel();
    }

    @Override
    protected void onStart() {
        getView().initRecyclerService();
        getView().initRecyclerNormal();
        getView().getService();
    }

    @Override
    void getService(Map<String, String> map) {
        // Same path as getProduct except for the view callback: the response string is parsed with
        // fastjson into ServiceAndProductBean.
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                ServiceAndProductBean bean = JSON.parseObject(s, ServiceAndProductBean.class);
                getView().getServiceSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // On error only a toast is shown, so the chain stops and products are not
                // requested.
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getProduct(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                ServiceAndProductBean bean = JSON.parseObject(s, ServiceAndProductBean.class);
                getView().getProductSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}

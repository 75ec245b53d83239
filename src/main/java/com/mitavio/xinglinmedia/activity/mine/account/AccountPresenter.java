/*
 * Presenter for the account screen. When it starts, it asks the view to begin a balance request,
 * then sends the view's request map through NormalModel.
 */
package com.mitavio.xinglinmedia.activity.mine.account;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.BalanceInfoBean;

import java.util.Map;

public class AccountPresenter extends AccountContract.Presenter {
    private NormalModel model;

    public AccountPresenter() {
        this.model = new NormalModel();
    }

    @Override
    protected void onStart() {
        getView().getBalanceInfo();
    }

    @Override
    void getBalanceInfo(Map<String, String> map) {
        // On success, fastjson parses the response string into a BalanceInfoBean and hands it to
        // the view. On failure, the error text is shown as a toast and the view is left unchanged.
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                BalanceInfoBean bean = JSON.parseObject(s, BalanceInfoBean.class);
                getView().getBalanceInfoSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

}

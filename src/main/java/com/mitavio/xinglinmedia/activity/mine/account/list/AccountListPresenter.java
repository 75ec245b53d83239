/*
 * Sends the balance detail query map built by the view through NormalModel and passes the parsed
 * result back to the view. On start it has the view set up its list and request the first page.
 * Server errors are shown only as a toast, and the view receives no callback.
 */
package com.mitavio.xinglinmedia.activity.mine.account.list;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.BalanceInfoBean;

import java.util.Map;

public class AccountListPresenter extends AccountListContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        getView().initRecycler();
        getView().getBalanceInfo();
    }

    @Override
    void getBalanceInfo(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // fastjson maps the raw response onto BalanceInfoBean; the view then decides
                // between appending rows and showing the empty state.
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

/*
 * Starts the order list screen and fetches pages through the shared model. onStart sets up the
 * recycler before the first request, because the success callback passes results on to the
 * adapter.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.OrderAskListBean;

import java.util.Map;

public class OrderAskListPresenter extends OrderAskListContract.Presenter{
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        getView().initRecycler();
        getView().getConsultList();
    }

    @Override
    void getConsultList(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // Parses the response text into OrderAskListBean with fastjson and hands it to the
                // view, which decides whether it replaces or extends the list.
                OrderAskListBean bean = JSON.parseObject(s, OrderAskListBean.class);
                getView().getConsultListSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // Errors are shown as a toast, and the view is not called.
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}

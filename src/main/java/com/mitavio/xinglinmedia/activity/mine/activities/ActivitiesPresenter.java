/*
 * Drives the activity list: on start it has the view set up its recycler and then fetch, and each
 * fetch goes through the model, parsing the JSON string into a bean for the view. Errors are shown
 * as toasts.
 */
package com.mitavio.xinglinmedia.activity.mine.activities;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseObserver;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ActivitiesBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ActivitiesPresenter extends ActivitiesContract.Presenter {
    private ActivitiesModel model = new ActivitiesModel();

    @Override
    protected void onStart() {
        // The recycler is set up first so that getNewsSuccess finds a ready adapter.
        getView().initRecycler();
        getView().getData();
    }

    @Override
    void getNewsList(Map<String, String> params) {
        model.getNewsList(new BaseObserver<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(String s) {
                // Parsed with fastjson into the bean whose list the view displays.
                ActivitiesBean bean = JSON.parseObject(s, ActivitiesBean.class);
                getView().getNewsSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, params,getProvider());
    }
}

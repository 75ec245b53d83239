/*
 * Declares the main screen's model, presenter and view. The presenter runs bindToken and
 * getUserInfo with a parameter map. The model issues the requests, bindToken through a
 * lifecycle-bound observer and getUserInfo through a subscriber. The view receives bind or unBind,
 * getUserData, and the parsed MineBean in getUserInfoSuccess.
 */
package com.mitavio.xinglinmedia.activity.main;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.mitavio.xinglinmedia.bean.MineBean;

import java.util.Map;

public interface MainContract {

  interface Model {

    void bindToken(BaseObserver<String> observer, Map<String, String> map, LifecycleProvider provider);

    void getUserInfo(BaseSubscriber<String> subscriber, Map<String, String> map);

  }

  abstract class Presenter extends BasePresenter<View> {

    abstract void bindToken(Map<String, String> map);

    abstract void getUserInfo(Map<String, String> map);

  }

  interface View extends BaseView {

    void bind();

    void bindToken(String err);

    void unBind();

    void getUserData();

    void getUserInfoSuccess(MineBean bean);

  }

}

package com.mitavio.xinglinmedia.activity.launch;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;

import java.util.Map;

/**
 * Links the launch screen, its presenter and its model. The presenter sends the uid login through
 * the model with a subscriber and reports back through loginSuccess or loginFail. switchActivity
 * decides whether to log in at all.
 */
public interface LaunchContract {
    interface View extends BaseView{
        void switchActivity() ;
        void loginSuccess();
        void loginFail();
    }
    interface Model {
        void loginByUid(BaseSubscriber<String> subscriber, Map<String, String> map);
    }
    abstract class Presenter extends BasePresenter<LaunchContract.View> {
         abstract void loginByUid(Map<String, String> map);
    }
}

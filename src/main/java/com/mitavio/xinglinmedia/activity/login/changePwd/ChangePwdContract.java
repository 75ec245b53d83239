/*
 * Ties the change-password screen, presenter and model together. The View supplies the field text
 * and receives the button state and the success callback. The Model sends the request as a field
 * map, and the Presenter sits between the two.
 */
package com.mitavio.xinglinmedia.activity.login.changePwd;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;

import java.util.Map;

public interface ChangePwdContract {

    interface View extends BaseView {
        String getPwdOle();
        String getPwdNew();
        void setTvSelected(boolean isSelected);
        void changePwdSucc();
    }

    interface Model {
        void changePwd(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void changePwdListener(String uid,boolean select, String pwdOle, String pwdNew);
        abstract void changePwd(Map<String, String> map);

    }
}

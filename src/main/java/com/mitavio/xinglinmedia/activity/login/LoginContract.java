/*
 * Declares the login screen's presenter, model and view roles. The view supplies the typed
 * credentials and button state and receives success with the parsed LoginBean or a plain failure.
 * The presenter validates the input before calling login. The model posts the map and reports the
 * raw response string.
 */
package com.mitavio.xinglinmedia.activity.login;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.LoginBean;

import java.util.Map;

public interface LoginContract {
    //p--------------------------------------------------------------------------------------------
    abstract class Presenter extends BasePresenter<View>{
        /**
         * isSelect is the login button's selected state. When it is false, the request is refused
         * before any field check.
         */
        abstract void loginListener(boolean isSelect,String userName,String password);
        abstract void login(Map<String,String> map);
    }
    //m---------------------------------------------------------------------------------------------
    interface Model {
        void login(BaseSubscriber<String> subscriber, Map<String,String> map);

    }
    //v-------------------------------------------------------------------------------------------

    interface View extends BaseView {
        String getUserName();
        String getPassword();
        /**
         * Called by the presenter's onStart so the view reads its launch extra.
         */
        void getIntentValue();
        void setTvSelected(boolean isSelect);
        void loginSucc(LoginBean loginBean);
        /**
         * Carries no reason. Messages are toasted elsewhere, so the view only clears its loading
         * state.
         */
        void loginFail();

    }



}

/*
 * Runs the login flow for LoginActivity. It first asks the view to read its intent. A tap is
 * checked in order: button state, phone length, then password length. Only then are the uname/upwd
 * fields posted through LoginModel. The raw reply is parsed into a LoginBean for the view. Every
 * rejection or error ends in view.loginFail so the loading dialog closes.
 */
package com.mitavio.xinglinmedia.activity.login;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter {
    private LoginModel model=new LoginModel();

    @Override
    protected void onStart() {
        // Runs at presenter start, so launch is known before any button is tapped.
        getView().getIntentValue();
    }

    @Override
    void loginListener(boolean isSelect, String userName, String password) {
        if (!isSelect) {
            // No toast here: an unfilled form only closes the dialog. The LoginUtils checks below
            // show their own messages.
            getView().loginFail();
            return;
        }
        if (!LoginUtils.checkPhone( userName)) {
            getView().loginFail();
            return;
        }
        if (!LoginUtils.checkUPwd( password)) {
            getView().loginFail();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // These field names make up the request body expected by ApiService.login.
        map.put("uname",userName);
        map.put("upwd",password);
        login(map);
    }

    @Override
    void login(Map<String, String> map) {
        model.login(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // fastjson maps the whole reply onto LoginBean. The view then saves fields from it
                // to preferences.
                LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                getView().loginSucc(loginBean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
                // Error order: the message is shown first, then the view dismisses its dialog.
                getView().loginFail();
            }
        },map);
    }
}

/*
 * Turns the uid login response into navigation. Any success response calls loginSuccess, which
 * starts the live-module login, and the response body is ignored. An error shows its message and
 * then calls loginFail. onStart does nothing because the launch activity starts the login itself.
 */
package com.mitavio.xinglinmedia.activity.launch;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;

import java.util.Map;

public class LaunchPresenter extends LaunchContract.Presenter {
    private LaunchModel model = new LaunchModel() ;
    @Override
    protected void onStart() {

    }

    @Override
    void loginByUid(Map<String, String> map) {
        model.loginByUid(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().loginSuccess();
            }
            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
                getView().loginFail();
            }
        },map);
    }
}

/*
 * Validates the change-password input and forwards it to ChangePwdModel, then reports the server's
 * outcome back to the view. The old password is checked before the new one, so each tap shows at
 * most one validation toast.
 */
package com.mitavio.xinglinmedia.activity.login.changePwd;

import android.text.TextUtils;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdPresenter extends ChangePwdContract.Presenter {
    private ChangePwdModel model;

    public ChangePwdPresenter() {
        model = new ChangePwdModel();
    }

    @Override
    protected void onStart() {

    }

    @Override
    void changePwdListener(String uid,boolean isSelected, String pwdOle, String pwdNew) {
        // An unselected button means a field was empty, and the tap is dropped silently with no
        // toast.
        if (isSelected) {
            // Requires at least 6 characters, e.g. a 5-character old password shows the
            // old-password toast and nothing is sent.
            if (!TextUtils.isEmpty(pwdOle) &&  6 <= pwdOle.length()){
                if (!TextUtils.isEmpty(pwdNew) &&  6 <= pwdNew.length()){
                    Map<String, String> map = new HashMap<>();
                    // The server keys are uid, nowpwd for the current password and newpwd for the
                    // replacement.
                    map.put("uid",uid);
                    map.put("nowpwd",pwdOle);
                    map.put("newpwd",pwdNew);
                    changePwd(map);
                }else {
                    ToastUtils.show("请输入6-12位新密码");
                }
            }else {
                ToastUtils.show("请输入6-12位原密码");
            }
        }
    }

    @Override
    void changePwd(Map<String, String> map) {
        model.changePwd(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String user) {
                // The reply body is ignored; any success goes straight to the view's
                // changePwdSucc.
                getView().changePwdSucc();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // Server or network errors arrive as a message that is shown as-is.
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}

/*
 * Validates input, builds each request map and reacts to the server's JSON replies. An existence
 * check returning exists 0 calls back into the view, which then asks for the SMS code. A register
 * reply passes its m_UID to the view. Every error message is shown as a toast.
 */
package com.mitavio.xinglinmedia.activity.login.register;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.activity.login.LoginUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends RegisterContract.Presenter {

    private RegisterModel model = new RegisterModel();
    /**
     * Reused and replaced by the existence check and SMS steps. onNextListener builds its own
     * local map instead.
     */
    private Map<String, String> map;

    @Override
    void checkPhoneExistsListener(String phone) {
        //检查手机号码是否存在
        if (LoginUtils.checkPhone(phone)) {
            map = new HashMap<>();
            map.put("mobile", phone);
            getMobileExists(map);
        }
    }

    @Override
    void getCodeListener(String phone) {
        map = new HashMap<>();
        map.put("mobile", phone);
        sendSmsVerificationCode(map);
    }

    @Override
    void onNextListener(String phone, String code, String pwd) {
        // All three checks must pass. The keys "uname", "upwd" and "verfycode" are the names sent
        // in the register request.
        if (LoginUtils.checkPhone(phone) && LoginUtils.checkCode(code) && LoginUtils.checkUPwd(pwd)) {
            Map<String, String> map = new HashMap<>();
            map.put("uname", phone);
            map.put("upwd", pwd);
            map.put("verfycode", code);
            register(map);
        }
    }

    @Override
    void getMobileExists(Map<String, String> map) {
        model.getMobileExists(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String o) {
                // With fastjson, getIntValue gives 0 when "exists" is absent. For example,
                // {"exists":1} shows the already-registered toast, while {} or {"exists":0}
                // proceeds to the SMS step.
                int exists = JSON.parseObject(o).getIntValue("exists");
                if (exists == 0) {
                    getView().mobileExistsSuccess();
                } else {
                    ToastUtils.show("该手机号已经注册");
                }
            }

            @Override
            protected void onErrorMessage(String message) {
                ToastUtils.show(message);
            }
        }, map);
    }

    @Override
    void sendSmsVerificationCode(Map<String, String> map) {
        model.sendSmsVerificationCode(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String o) {


                // The reply body is not inspected; any success response counts as the code having
                // been sent.
                getView().sendSMSSuccess();
            }

            @Override
            protected void onErrorMessage(String message) {
                ToastUtils.show(message);
            }
        }, map);
    }

    @Override
    void register(Map<String, String> map) {
        model.register(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String o) {

                // getString yields null when "m_UID" is missing, and that null is still passed on
                // and stored by the view.
                String muid = JSON.parseObject(o).getString("m_UID");
                getView().registerSuccess(muid);

            }

            @Override
            protected void onErrorMessage(String message) {
                ToastUtils.show(message);
            }
        }, map);
    }

    @Override
    protected void onStart() {

    }
}

/*
 * Drives the forgot-password flow. It validates input with LoginUtils, builds request maps and
 * sends them through ForgetPasswordModel. On success it calls the matching View method; on failure
 * it toasts the server's error message. The registration check and the SMS send are chained
 * through the view: a successful check calls mobileExistsSuccess, which calls getCodeListener back
 * here.
 */
package com.mitavio.xinglinmedia.activity.login.forgetPwd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.activity.login.LoginUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordPresenter extends ForgetPasswordContract.Presenter {
    private ForgetPasswordModel model;
    /**
     * Shared by the check and SMS steps and replaced with a fresh map on each call; onNextListener
     * uses its own local map instead.
     */
    private Map<String, String> map;

    public ForgetPasswordPresenter() {
        model = new ForgetPasswordModel();
    }

    @Override
    protected void onStart() {

    }

    /*
        获取验证码
     */
    @Override
    void checkPhoneExistsListener(String phone) {
        // When checkPhone returns false, no request is made.
        if (LoginUtils.checkPhone(phone)) {
            map = new HashMap<>();
            map.put("mobile", phone);
            getMobileExists(map);
        }
    }

    @Override
    void getCodeListener(String phone) {
        // No validation here, because this runs only after checkPhoneExistsListener's check and a
        // successful registration reply.
        map = new HashMap<>();
        map.put("mobile", phone);
        sendSmsVerificationCode(map);
    }

    //重新设置密码
    @Override
    void onNextListener(String phone, String code, String psw) {
        // All three checks must pass, and && stops at the first failing one, so later checks are
        // skipped.
        if (LoginUtils.checkPhone(phone) && LoginUtils.checkCode(code) && LoginUtils.checkUPwd(psw)) {
            Map<String, String> map = new HashMap<>();
            // The reset sends the phone as uname, the new password as upwd and the SMS code as
            // verfycode.
            map.put("uname", phone);
            map.put("upwd", psw);
            map.put("verfycode", code);
            resetPassword(map);
        }
    }

    /*
        手机号码检查
     */
    @Override
    void getMobileExists(Map<String, String> map) {
        model.getMobileExists(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String userInfo) {
                JSONObject jsonObject = JSON.parseObject(userInfo);
                // getIntValue gives 0 when the field is absent, so a reply without exists counts
                // as unregistered; e.g. {"exists":1} proceeds, while {"exists":0} shows the
                // not-registered toast.
                int exists = jsonObject.getIntValue("exists");
                if (1 == exists) {
                    getView().mobileExistsSuccess();
                } else {
                    ToastUtils.show("该手机号没有注册，请去注册");
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);

    }


    @Override
    void sendSmsVerificationCode(Map<String, String> map) {
        model.sendSmsVerificationCode(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String userInfo) {
                // The reply body is ignored; any success starts the countdown.
                getView().sendSMSSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);

    }

    /*
      重新设置密码
   */
    @Override
    void resetPassword(Map<String, String> map) {
        model.resetPassword(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String userInfo) {
                // The reply body is ignored, and the view closes the screen.
                getView().resetPasswordSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

}

/*
 * Contract for the forgot-password flow. The View exposes the three input fields and receives one
 * callback per completed step. The Model has one request per server call, each taking a subscriber
 * and a field map. The Presenter splits each step into a listener that validates input or builds
 * the map, and a method that issues the request.
 */
package com.mitavio.xinglinmedia.activity.login.forgetPwd;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;

import java.util.Map;

public interface ForgetPasswordContract {

    interface View extends BaseView{
        String getPhone();
        String getCode();
        String getPwd();
        void setTvSelected(boolean isSelected);
        /**
         * Called after the server confirms the phone is registered; the activity uses it to
         * trigger the SMS send.
         */
        void  mobileExistsSuccess();
        void sendSMSSuccess();
        void resetPasswordSuccess();
    }

    interface Model {
        void getMobileExists(BaseSubscriber<String> subscriber, Map<String, String> map);
        void sendSmsVerificationCode(BaseSubscriber<String> subscriber, Map<String, String> map);
        void resetPassword (BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void checkPhoneExistsListener(String phone);
        abstract void onNextListener(String phone,  String code,String psw);
        abstract void getCodeListener(String phone);
        abstract void getMobileExists(Map<String, String> map);
        abstract void sendSmsVerificationCode (Map<String, String> map);
        abstract void resetPassword(Map<String, String> map);

    }
}

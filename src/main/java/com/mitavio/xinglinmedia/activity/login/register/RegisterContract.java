/*
 * Declares the three roles of the register screen. The View supplies field text and receives step
 * callbacks, the Model sends each request with a String subscriber and a parameter map, and the
 * Presenter links them.
 */
package com.mitavio.xinglinmedia.activity.login.register;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;

import java.util.Map;

public interface RegisterContract {
    interface View extends BaseView {
        String getPhone();

        String getCode();

        String getPwd();

        void setTvSelected(boolean isEnable);

        void mobileExistsSuccess();

        void sendSMSSuccess();

        void registerSuccess(String uid);
    }

    interface Model {
        void getMobileExists(BaseSubscriber<String> baseSubscriber, Map<String, String> map);

        void sendSmsVerificationCode(BaseSubscriber<String> baseSubscriber, Map<String, String> map);

        void register(BaseSubscriber<String> baseSubscriber, Map<String, String> map);
    }

    /**
     * The abstract methods are package-private, so only classes in this package, such as
     * RegisterActivity, can call them.
     */
    abstract class Presenter extends BasePresenter<View> {

        abstract void checkPhoneExistsListener(String phone);

        abstract void getCodeListener(String phone);

        abstract void onNextListener(String phone, String code, String pwd);

        abstract void getMobileExists(Map<String, String> map);

        abstract void sendSmsVerificationCode(Map<String, String> map);

        abstract void register(Map<String, String> map);
    }
}

/*
 * Declares the contract between the "mine" page view, its presenter and its network model. The
 * presenter turns a uid into a parameter map and hands it, with a subscriber, to the Model. It
 * then reports the parsed results back through the View callbacks.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.BalanceBean;
import com.mitavio.xinglinmedia.bean.MineCompanyBean;
import com.mitavio.xinglinmedia.bean.MineHospitalBean;
import com.mitavio.xinglinmedia.bean.MineUserBean;

import java.util.Map;

public interface MineContract {
    /**
     * Callbacks the presenter calls with parsed replies; the view also calls initLoginType and
     * initUserType itself to refresh the page.
     */
    interface View extends BaseView {

        void getUserInfoSuccess(MineUserBean bean, MineHospitalBean hospitalBean, MineCompanyBean companyBean);

        void getAccountCashSuccess(BalanceBean bean);

        void getSystemMessageSuccess(boolean isNew);

        void getMessageSizeSuccess(boolean isNew);

        void initLoginType();
        void initUserType();
    }

    /**
     * Each call posts the parameter map and delivers the raw reply string to the given subscriber.
     */
    interface Model {
        void getUserInfo(BaseSubscriber<String> subscriber, Map<String, String> parms);

        void getSystemMessage(BaseSubscriber<String> subscriber, Map<String, String> parms);

        void getAccountCash(BaseSubscriber<String> subscriber, Map<String, String> parms);
        void getMessageSize(BaseSubscriber<String> subscriber, Map<String, String> parms);
    }

    /**
     * In MinePresenter, each ...Listener method builds the parameter map for a uid and passes it
     * to the matching map-taking method, which issues the request.
     */
    abstract class Presenter extends BasePresenter<View> {
        abstract void onUserInfoListener(String uid);
        abstract void onSystemMessageListener(String uid);
        abstract void onAccountCashListener(String uid);
        abstract void getMessageSizeListener(String uid);

        abstract void getUserInfo(Map<String, String> map);
        abstract void getSystemMessage(Map<String, String> map);
        abstract void getAccountCash(Map<String, String> map);
        abstract void getMessageSize(Map<String, String> map);
    }
}

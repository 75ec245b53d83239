/*
 * Declares the MVP roles for the recharge-history screen. The model posts a parameter map and
 * passes the raw string reply to a subscriber, the presenter builds that map from a user id and a
 * list type, and the view receives the parsed bean.
 */
package com.mitavio.xinglinmedia.activity.mine.balance.pay;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.PayRecordBean;

import java.util.Map;

public interface PayRecordContract {

    interface Model {
        void getAccountLog(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getAccountLogListener(String uid, String type);

        abstract void getAccountLog(Map<String, String> map);
    }

    interface View extends BaseView {
        void getAccountLogSuccess(PayRecordBean payRecordBean);

        void initRecycler();
    }
}

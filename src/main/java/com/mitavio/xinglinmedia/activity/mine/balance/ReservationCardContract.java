/*
 * Defines the three roles of the reservation card screen: the view draws the balance and receives
 * new order ids, the model makes the two recharge network calls, and the presenter connects them.
 * The presenter methods are package-private, so only classes in this package can call them.
 */
package com.mitavio.xinglinmedia.activity.mine.balance;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;

import java.util.Map;

public interface ReservationCardContract {
    interface View extends BaseView {
        void initBalance();
        void createRechargeOrderSuccess(String orderID);
    }

    interface Model {
        void createRechargeOrder(BaseSubscriber<String> subscriber, Map<String, String> paraMap);
        void getRechargeOrderState(BaseSubscriber<String> subscriber, Map<String, String> paraMap);
    }

    abstract class Presenter extends BasePresenter<ReservationCardContract.View> {

        abstract void createRechargeOrder(Map<String, String> map);
        abstract void getRechargeOrderState(Map<String, String> map);
    }
}

/*
 * Connects the reservation card activity to BalanceModel: it draws the balance when started,
 * creates recharge orders and checks their payment state. Each request gets a subscriber built
 * from the current view, and any error message is shown as a toast.
 */
package com.mitavio.xinglinmedia.activity.mine.balance;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;

import java.util.Map;

public class ReservationCardPresenter extends ReservationCardContract.Presenter {
    private ReservationCardContract.Model model;

    public ReservationCardPresenter() {
        this.model = new BalanceModel();
    }

    @Override
    protected void onStart() {
        getView().initBalance();
    }

    @Override
    void createRechargeOrder(Map<String, String> map) {
        model.createRechargeOrder(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // The reply is parsed as a JSON object and its RechargeOrderID value is passed to
                // the view; a reply without that key gives a null id.
                String orderID = JSON.parseObject(s).getString("RechargeOrderID");
                getView().createRechargeOrderSuccess(orderID);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }

    @Override
    void getRechargeOrderState(Map<String, String> map) {
        model.getRechargeOrderState(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // Any successful state reply counts as paid; its body is not inspected.
                ToastUtils.show("支付成功");
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}

/*
 * Drives the recharge flow over NormalModel. onStart reads the intent values, sets up the list and
 * loads the package list. rechargeOrderListener creates an order for a uid and package id, and
 * rechargeOrderValidateListener checks an order by its id. Each request map carries "c" and "f"
 * keys, which the three requests vary per resource and action. Server errors become toasts, and
 * parse failures are only logged, so the view gets no callback in either case.
 */
package com.mitavio.xinglinmedia.activity.mine.account.payMoney;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.RechargeComboBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayMoneyPresenter extends PayMoneyContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        getView().getIntentValue();
        getView().initRecycler();
        getRechargeComboListener();
    }

    @Override
    void getRechargeComboListener() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "rechargecombo");
        map.put("f", "Run");
        getRechargeCombo(map);
    }

    @Override
    void rechargeOrderListener(String uid, String comboId) {
        Map<String, String> map = new HashMap<>();
        // Shares "c" with the validate request and differs only in "f", so both reach the same
        // order resource.
        map.put("c", "rechargeorder");
        map.put("f", "Add");
        map.put("uid", uid);
        map.put("comboid", comboId);
        rechargeOrder(map);
    }

    @Override
    void rechargeOrderValidateListener(String orderID) {
        Map<String, String> map = new HashMap<>();
        map.put("c", "rechargeorder");
        map.put("f", "Validate");
        map.put("orderid", orderID);
        rechargeOrderValidate(map);
    }

    @Override
    void getRechargeCombo(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                RechargeComboBean bean = JSON.parseObject(s, RechargeComboBean.class);
                getView().getRechargeComboSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void rechargeOrder(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws when "orderid" is absent; the catch below then swallows it
                    // and rechargeOrderSuccess is never called.
                    String orderId = jsonObject.getString("orderid");
                    getView().rechargeOrderSuccess(orderId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void rechargeOrderValidate(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    jsonObject.optString("ret");
                    // optString returns an empty string for a missing key instead of throwing.
                    String state = jsonObject.optString("state");

                    // Example: a state of "1" gives true, while "0", any other value or an absent
                    // field gives false.
                    getView().rechargeOrderValidateSuccess(state.equals("1"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}

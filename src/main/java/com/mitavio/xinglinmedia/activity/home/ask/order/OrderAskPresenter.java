/*
 * Presenter for the order-consult screen, sending every request through
 * NormalModel.sendOrGetInterface3 with a String-typed BaseSubscriber. The two Listener methods
 * fill in fixed c and f values plus any id and hand the map to the matching request method, which
 * reports back to the view. Only the package-list response is parsed into a bean; the payment and
 * message responses are ignored apart from success or failure. Any error is shown as a toast, and
 * a payment error also triggers the view's fail callback, which sends the user to top up.
 */
package com.mitavio.xinglinmedia.activity.home.ask.order;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.RechargeComboBean;

import java.util.HashMap;
import java.util.Map;

public class OrderAskPresenter extends OrderAskContract.Presenter {

    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        // Runs the view's list setup on start; the activity also builds its list again when the
        // type is 3.
        getView().initRecycler();
    }

    @Override
    void getRechargeListListener() {
        Map<String, String> params = new HashMap<>();
        params.put("c", "rechargecombo");
        params.put("f", "Run");

        getRechargeList(params);
    }

    @Override
    void subMedicalConsultListener(String consultId) {
        Map<String, String> params = new HashMap<>();
        params.put("c", "medicalconsult");
        params.put("f", "pay");
        // The consult id arrives as a string, already converted by the activity from its bean.
        params.put("consultid", consultId);

        subMedicalConsult(params);
    }

    @Override
    void getRechargeList(Map<String, String> params) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // fastjson maps the response string onto RechargeComboBean, whose data list the
                // view gives to its adapter.
                RechargeComboBean bean = JSON.parseObject(s, RechargeComboBean.class);
                getView().getRechargeListSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, params);
    }

    @Override
    void subMedicalConsult(Map<String, String> params) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // Success only means the request did not fail; the body is not read.
                getView().subMedicalConsultSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
                // Runs after the toast so the message is shown before the view moves to the
                // payment-type screen.
                getView().subMedicalConsultFail();
            }
        }, params);
    }

    @Override
    void subMessageConsult(Map<String, String> params) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // Completes the chain: the view opens the chat screen and closes itself.
                getView().subMessageConsultSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, params);
    }
}

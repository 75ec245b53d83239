/*
 * Contract for the recharge screen, where the presenter loads recharge packages, creates an order
 * for a chosen package and validates an order's result. Each Listener method builds the request
 * parameters and hands them to the matching method that takes a map. That method sends the request
 * and reports to the view.
 */
package com.mitavio.xinglinmedia.activity.mine.account.payMoney;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.RechargeComboBean;

import java.util.Map;

public interface PayMoneyContract {
    interface View extends BaseView{
        void getIntentValue();
        void initRecycler();
        void getRechargeComboSuccess(RechargeComboBean bean);
        void rechargeOrderSuccess(String orderID);
        /**
         * Receives true only when the validated order's state field equals "1".
         */
        void rechargeOrderValidateSuccess(boolean b);
    }

    abstract class Presenter extends BasePresenter<View>{
        abstract void getRechargeComboListener();
        //创建订单
        abstract void rechargeOrderListener(String uid,String comboid);
        //订单结果验证
        abstract void rechargeOrderValidateListener(String orderid);

        abstract void getRechargeCombo(Map<String, String> map);
        abstract void rechargeOrder(Map<String, String> map);
        abstract void rechargeOrderValidate(Map<String, String> map);
    }
}

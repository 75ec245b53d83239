/*
 * Contract for the account screen. The view builds the request map in getBalanceInfo, the
 * presenter sends it, and the parsed result comes back through getBalanceInfoSuccess.
 */
package com.mitavio.xinglinmedia.activity.mine.account;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.BalanceInfoBean;

import java.util.Map;

public interface AccountContract {

    abstract class Presenter extends BasePresenter<View> {
        abstract void getBalanceInfo(Map<String, String> map);
    }

    interface View extends BaseView {

        void getBalanceInfo();

        void getBalanceInfoSuccess(BalanceInfoBean balanceInfoBean);
    }

}

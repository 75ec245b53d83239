package com.mitavio.xinglinmedia.fragment.mine;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.BalanceBean;
import com.mitavio.xinglinmedia.bean.MineBean;

import java.util.Map;

public interface MineContract {
    interface View extends BaseView {
        void getUserInfoSuccess(MineBean bean);

        void getSystemMessageSuccess(boolean ishavenotRead);

        void getAccountCashSuccess(BalanceBean bean);
    }

    interface Model {
        void getUserInfo(BaseSubscriber<String> subscriber, Map<String, String> params);

        void getSystemMessage(BaseSubscriber<String> subscriber, Map<String, String> params);

        void getAccountCash(BaseSubscriber<String> subscriber, Map<String, String> params);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getUserInfo(Map<String, String> params);

        abstract void onUserInfoListener(String result);

        abstract void getSystemMessage(Map<String, String> params);

        abstract void onSystemMessageListener(String result);

        abstract void getAccountCash(Map<String, String> params);

        abstract void onAccountCashListener(String result);
    }
}

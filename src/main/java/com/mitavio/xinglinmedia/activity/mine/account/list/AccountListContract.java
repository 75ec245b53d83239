/*
 * Ties the balance detail view to its presenter. The presenter asks the view to set up its list
 * and build the query. The view passes the query map back and receives the parsed BalanceInfoBean.
 */
package com.mitavio.xinglinmedia.activity.mine.account.list;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.BalanceInfoBean;

import java.util.Map;

public interface AccountListContract {
    interface View extends BaseView{
        void initRecycler();
        void getBalanceInfo();
        void getBalanceInfoSuccess(BalanceInfoBean bean);
    }

    abstract class Presenter extends BasePresenter<View>{
        abstract void getBalanceInfo(Map<String, String> map);
    }
}

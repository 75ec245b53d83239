/*
 * Contract for the order list. The presenter has the view set up its list and build requests, and
 * the view receives each parsed page through getConsultListSuccess.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.OrderAskListBean;

import java.util.Map;

public interface OrderAskListContract {
    interface View extends BaseView {
        void getConsultList();

        void initRecycler();

        void getConsultListSuccess(OrderAskListBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getConsultList(Map<String, String> map);

    }
}

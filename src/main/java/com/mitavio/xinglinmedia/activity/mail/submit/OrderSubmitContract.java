/*
 * Pairs the order-submission screen with a presenter that asks it to build its item list.
 */
package com.mitavio.xinglinmedia.activity.mail.submit;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

/**
 * 类的简要描述:  提交订单
 */

public interface OrderSubmitContract {

    abstract class Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void initRecycler();
    }

}

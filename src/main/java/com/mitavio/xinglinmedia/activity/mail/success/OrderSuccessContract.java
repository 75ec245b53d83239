/*
 * Pairs the payment-success screen with a presenter; the view exposes grid setup and
 * refresh-listener registration.
 */
package com.mitavio.xinglinmedia.activity.mail.success;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface OrderSuccessContract {

    abstract class Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void initRecycler();

        void refreshListener();
    }
}

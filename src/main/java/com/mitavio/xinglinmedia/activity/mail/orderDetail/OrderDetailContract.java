/*
 * Pairs a View that adds nothing to BaseView with an empty abstract Presenter bound to it.
 */
package com.mitavio.xinglinmedia.activity.mail.orderDetail;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface OrderDetailContract {
    interface View extends BaseView {


    }

    abstract class Presenter extends BasePresenter<View> {

    }
}

/*
 * Pairs the cart View, which adds initRecycler to BaseView, with an empty abstract Presenter bound
 * to it.
 */
package com.mitavio.xinglinmedia.activity.mail.cart;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface ShoppingCartContract {
    interface View extends BaseView {


        void initRecycler();
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}

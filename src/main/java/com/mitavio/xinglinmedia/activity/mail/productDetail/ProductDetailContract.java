/*
 * Defines the product detail View, which adds initBanner to BaseView, and an empty abstract
 * Presenter bound to it.
 */
package com.mitavio.xinglinmedia.activity.mail.productDetail;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface ProductDetailContract {
    interface View extends BaseView {


        void initBanner();
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}

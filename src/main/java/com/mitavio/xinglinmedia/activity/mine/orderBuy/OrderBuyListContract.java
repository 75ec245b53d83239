/*
 * Declares the two setup steps the order list view exposes; its presenter adds no methods of its
 * own.
 */
package com.mitavio.xinglinmedia.activity.mine.orderBuy;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface OrderBuyListContract {
    interface View extends BaseView {
        void initViewPager();
        void initMagicIndicator();

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}

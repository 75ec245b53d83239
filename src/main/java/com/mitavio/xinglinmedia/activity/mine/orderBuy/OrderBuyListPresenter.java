/*
 * On start, builds the pager first, then the indicator that reads from it.
 */
package com.mitavio.xinglinmedia.activity.mine.orderBuy;

public class OrderBuyListPresenter extends OrderBuyListContract.Presenter {
    @Override
    protected void onStart() {
        getView().initViewPager();
        getView().initMagicIndicator();
    }
}

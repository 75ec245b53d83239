/*
 * The presenter's onStart only asks the view to set up its list.
 */
package com.mitavio.xinglinmedia.activity.mine.orderBuy.logistics;

public class LogisticsPresenter extends LogisticsContract.Presenter {

    @Override
    protected void onStart() {
        getView().initRecycler();
    }
}

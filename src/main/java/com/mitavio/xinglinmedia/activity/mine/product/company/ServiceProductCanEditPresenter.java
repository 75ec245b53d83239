/*
 * Presenter whose start step builds the pager first and then the indicator that binds to it.
 */
package com.mitavio.xinglinmedia.activity.mine.product.company;

public class ServiceProductCanEditPresenter extends ServiceProductCanEditContract.Presenter {


    @Override
    protected void onStart() {
        getView().initViewPager();
        getView().initMagicIndicator();

    }


}

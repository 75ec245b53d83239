/*
 * On start, fills the pager before binding the tab indicator to it.
 */
package com.mitavio.xinglinmedia.activity.mail.service;

public class ServiceProductPresenter extends ServiceProductContract.Presenter {
    @Override
    protected void onStart() {
        getView().initViewPager();
        getView().initMagicIndicator();
    }
}

/*
 * Builds the list as soon as the presenter starts, with no network loading.
 */
package com.mitavio.xinglinmedia.activity.mine.address;

public class AddressPresenter extends AddressContract.Presenter {
    @Override
    protected void onStart() {
        getView().initRecycler();
    }
}

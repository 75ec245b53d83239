/*
 * On start, has the view load the address passed in its intent.
 */
package com.mitavio.xinglinmedia.activity.mine.address.edit;

public class AddressEditPresenter extends AddressEditContract.Presenter {
    @Override
    protected void onStart() {
        getView().getIntentValue();
    }
}

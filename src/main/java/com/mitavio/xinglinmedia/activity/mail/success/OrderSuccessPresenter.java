/*
 * On start, sets up only the product grid; refresh listening is registered elsewhere.
 */
package com.mitavio.xinglinmedia.activity.mail.success;

public class OrderSuccessPresenter extends OrderSuccessContract.Presenter {
    @Override
    protected void onStart() {
        getView().initRecycler();
    }

}

/*
 * On start, only sets up the order item list.
 */
package com.mitavio.xinglinmedia.activity.mail.submit;

public class OrderSubmitPresenter extends OrderSubmitContract.Presenter {
    @Override
    protected void onStart() {
        getView().initRecycler();
    }
}

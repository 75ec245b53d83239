/*
 * Presenter with an empty onStart, so starting it triggers no view calls.
 */
package com.mitavio.xinglinmedia.activity.mail.orderDetail;

public class OrderDetailPresenter extends OrderDetailContract.Presenter{

    @Override
    protected void onStart() {

    }
}

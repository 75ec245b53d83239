/*
 * On start, has the view build and fill the cart list.
 */
package com.mitavio.xinglinmedia.activity.mail.cart;

public class ShoppingCartPresenter extends ShoppingCartContract.Presenter{

    @Override
    protected void onStart() {
        getView().initRecycler();
    }
}

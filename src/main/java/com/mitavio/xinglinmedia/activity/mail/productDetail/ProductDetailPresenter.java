/*
 * Presenter with an empty onStart; the activity fills its screen itself in initView.
 */
package com.mitavio.xinglinmedia.activity.mail.productDetail;

public class ProductDetailPresenter extends ProductDetailContract.Presenter {

    @Override
    protected void onStart() {

    }
}

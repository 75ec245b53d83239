package com.mitavio.xinglinmedia.fragment.information.infoDetails;

/**
 * onStart does nothing, so the view fills its own data in initView.
 */
public class InfoDetailsPresenter extends InfoDetailsContract.Presenter {
    @Override
    protected void onStart() {
    }
}

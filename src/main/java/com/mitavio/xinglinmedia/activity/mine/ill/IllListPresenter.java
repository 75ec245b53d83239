/*
 * Presenter that only asks its view to build the list when it starts.
 */
package com.mitavio.xinglinmedia.activity.mine.ill;

public class IllListPresenter extends IllListContract.Presenter {

    @Override
    protected void onStart() {
        getView().initRecycler();

    }
}

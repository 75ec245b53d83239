/*
 * Presenter whose onStart does nothing, so the activity handles all history work itself.
 */
package com.mitavio.xinglinmedia.activity.home.search;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    protected void onStart() {

    }
}

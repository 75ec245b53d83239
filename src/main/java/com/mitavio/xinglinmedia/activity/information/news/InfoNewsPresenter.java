/*
 * Presenter for the InfoNews screen whose onStart does nothing.
 */
package com.mitavio.xinglinmedia.activity.information.news;

public class InfoNewsPresenter extends InfoNewsContract.Presenter {

    @Override
    protected void onStart() {

    }
}

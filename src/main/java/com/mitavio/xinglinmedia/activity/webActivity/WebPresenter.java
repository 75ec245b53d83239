/*
 * Tells the view, when started, to read its intent and load the page.
 */
package com.mitavio.xinglinmedia.activity.webActivity;

public class WebPresenter extends WebContract.Presenter{

    @Override
    protected void onStart() {
        getView().getIntentValue();
    }
}

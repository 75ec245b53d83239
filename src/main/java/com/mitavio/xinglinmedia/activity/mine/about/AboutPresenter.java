/*
 * When it starts, asks the view to fill in the app version.
 */
package com.mitavio.xinglinmedia.activity.mine.about;

public class AboutPresenter extends AboutContract.Presenter {

    @Override
    protected void onStart() {
        getView().getVersionCode();
    }
}

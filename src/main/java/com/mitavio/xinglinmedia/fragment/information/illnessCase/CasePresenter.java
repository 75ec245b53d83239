/*
 * On start, asks the view to set up its web page.
 */
package com.mitavio.xinglinmedia.fragment.information.illnessCase;

public class CasePresenter extends CaseContract.Presenter {
    @Override
    protected void onStart() {
        getView().initWebView();
    }
}

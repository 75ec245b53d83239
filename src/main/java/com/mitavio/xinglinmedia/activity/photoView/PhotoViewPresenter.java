/*
 * Presenter whose only job is to tell the view to read its intent extras when it starts.
 */
package com.mitavio.xinglinmedia.activity.photoView;

public class PhotoViewPresenter extends PhotoViewContract.Presenter {

    @Override
    protected void onStart() {
        getView().getIntentValue();
    }
}

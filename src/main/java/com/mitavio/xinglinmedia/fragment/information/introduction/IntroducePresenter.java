/*
 * On start, calls the view's getSerializableValue and nothing more.
 */
package com.mitavio.xinglinmedia.fragment.information.introduction;

public class IntroducePresenter extends IntroduceContract.Presenter {
    @Override
    protected void onStart() {
        getView().getSerializableValue();
    }
}

/*
 * On start, this presenter only tells the view to set up its list.
 */
package com.mitavio.xinglinmedia.activity.mine.balance.study;

public class StudyRecordPresenter extends StudyRecordContract.Presenter {

    @Override
    protected void onStart() {
        getView().initRecycler();
    }
}

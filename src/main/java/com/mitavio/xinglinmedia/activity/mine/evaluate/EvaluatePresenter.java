/*
 * On start, the presenter only asks the view to build its rating list.
 */
package com.mitavio.xinglinmedia.activity.mine.evaluate;

public class EvaluatePresenter extends EvaluateContract.Presenter {

    @Override
    protected void onStart() {
        getView().initRecycler();
    }
}

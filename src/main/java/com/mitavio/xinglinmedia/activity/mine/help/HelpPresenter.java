package com.mitavio.xinglinmedia.activity.mine.help;

/**
 * The only job on start is building the list view.
 */
public class HelpPresenter extends HelpContract.Presenter{
    @Override
    protected void onStart() {
        getView().initRecycler();
    }
}

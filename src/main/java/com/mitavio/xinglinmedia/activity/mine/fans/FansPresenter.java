/*
 * Sets up the fans screen on start: intent value, pager, then tab strip.
 */
package com.mitavio.xinglinmedia.activity.mine.fans;

public class FansPresenter extends FansContract.Presenter{
    @Override
    protected void onStart() {
        getView().getIntentValue();
        getView().initViewPager();
        getView().initMagicIndicator();
    }

}

/*
 * Sets up the video screen on start: the indicator first, then the fragments, then the pager that
 * needs those fragments.
 */
package com.mitavio.xinglinmedia.activity.information.video;

/**
 * 视频播放界面
 */
public class InfoVideoPresenter extends InfoVideoContract.Presenter {

    @Override
    protected void onStart() {

        getView().initMagicIndicator();
        getView().initFragment();
        getView().initViewPager();


    }
}

/*
 * Declares the video screen's MVP pieces: an empty model, the four setup steps that the activity
 * implements, and an abstract presenter base with no extra methods.
 */
package com.mitavio.xinglinmedia.activity.information.video;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

/**
 * 视频播放界面
 */
public interface InfoVideoContract {
    interface Model {

    }

    interface View extends BaseView {
        void initData();

        void initMagicIndicator();

        void initViewPager();

        void initFragment();


    }

    abstract class Presenter extends BasePresenter<View> {


    }
}

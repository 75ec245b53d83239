/*
 * Declares the start-up callbacks that the fans presenter calls on its view. The model is empty,
 * and the presenter adds nothing to BasePresenter.
 */
package com.mitavio.xinglinmedia.activity.mine.fans;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface FansContract {
    interface Model {

    }

    interface View extends BaseView {
        void initViewPager();

        void initMagicIndicator();

        void getIntentValue();

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}

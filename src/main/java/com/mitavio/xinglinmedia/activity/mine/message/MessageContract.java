/*
 * Declares the three setup callbacks the view must offer. The presenter and model add nothing
 * beyond their base types.
 */
package com.mitavio.xinglinmedia.activity.mine.message;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface MessageContract {
    interface View extends BaseView {

        void getIntentValue();

        void initViewPager();

        void initMagicIndicator();
    }

    abstract class Presenter extends BasePresenter<View> {

    }

    interface Model {
    }
}

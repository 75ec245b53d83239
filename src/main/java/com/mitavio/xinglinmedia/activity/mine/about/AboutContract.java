/*
 * Contract between the about screen and its presenter; the view's only callback is getVersionCode.
 */
package com.mitavio.xinglinmedia.activity.mine.about;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface AboutContract {

    abstract class Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void getVersionCode();
    }

}

/*
 * Pairs the speciality list view with its presenter; the view's only extra method is initRecycler.
 */
package com.mitavio.xinglinmedia.activity.mine.ill;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface IllListContract {

    interface View extends BaseView {

        void initRecycler();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}

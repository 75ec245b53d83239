/*
 * Defines the view, presenter and model roles for the web page screen. The presenter's only job is
 * to tell the view to read its intent.
 */
package com.mitavio.xinglinmedia.activity.webActivity;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface WebContract {

    interface View extends BaseView {

        void getIntentValue();
    }


    abstract class Presenter extends BasePresenter<View> {
    }


    interface Model {
    }
}

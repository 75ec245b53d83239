/*
 * Defines the view and presenter roles for the withdrawal screen: the presenter sends the request
 * and reports back through withDrawSuccess.
 */
package com.mitavio.xinglinmedia.activity.mine.account.withDraw;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

import java.util.Map;

public interface WithDrawContract {
    interface View extends BaseView {

        void withDrawSuccess();

        /**
         * Called by the presenter when it starts, so the view can read its launch extras.
         */
        void getIntentValue();

    }
    abstract class Presenter extends BasePresenter<View> {
        abstract void withDraw(Map<String, String> params);
      
    }
}

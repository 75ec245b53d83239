/*
 * Ties the photo screen's view and presenter together. The presenter is bound to this View type,
 * and the view exposes getIntentValue for it to call. Model declares no members.
 */
package com.mitavio.xinglinmedia.activity.photoView;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface PhotoViewContract {
    interface Model {
    }

    abstract class Presenter extends BasePresenter<PhotoViewContract.View>{
    }

    interface View extends BaseView{
        /**
         * The single callback the presenter uses to make the view read its launch extras.
         */
        public void getIntentValue();
    }
}

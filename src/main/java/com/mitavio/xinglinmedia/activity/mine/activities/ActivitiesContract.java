/*
 * Declares the three roles of the activity list: the view renders results and starts fetching, the
 * presenter asks the model for a page, and the model does the network call bound to a lifecycle.
 */
package com.mitavio.xinglinmedia.activity.mine.activities;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseObserver;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.mitavio.xinglinmedia.bean.ActivitiesBean;

import java.util.Map;

public interface ActivitiesContract {
    interface View extends BaseView {

        void getNewsSuccess( ActivitiesBean bean);

        /**
         * Called by the presenter before getData, so the adapter exists when results arrive.
         */
        void initRecycler();

        void getData();//用于分页时调用
    }
    abstract class Presenter extends BasePresenter<View> {
        abstract void getNewsList(Map<String, String> params);
      
    }
  interface Model  {
        /**
         * The provider ties the request to the caller's lifecycle so it can be disposed with the
         * screen.
         */
        void getNewsList(BaseObserver<String> subscriber, Map<String, String> params, LifecycleProvider provider);
       
    }
}

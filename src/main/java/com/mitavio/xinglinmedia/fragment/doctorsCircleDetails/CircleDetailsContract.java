/*
 * Declares the model, view and presenter roles for one department's paged blog list. The model
 * sends a request map and reports the raw response string. The presenter turns that string into
 * list items, and the view receives them through initAdapter, reloads through getData and sets up
 * its refresh gestures in refreshListener.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircleDetails;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.BlogBean;

import java.util.List;
import java.util.Map;

public interface CircleDetailsContract {
    interface Model {
        void getBlogList(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    interface View extends BaseView {
        void getData();

        void initAdapter(List<BlogBean.ListBean> list);

        void refreshListener();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getBlogList(Map<String, String> map);
    }
}

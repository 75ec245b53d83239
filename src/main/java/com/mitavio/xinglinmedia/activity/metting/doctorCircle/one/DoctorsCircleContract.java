/*
 * Declares the three roles of the department blog list: the view shows posts and starts fetches,
 * the presenter's getBlog takes the request map, and the model posts it and passes the raw string
 * response to a subscriber.
 */
package com.mitavio.xinglinmedia.activity.metting.doctorCircle.one;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.BlogBean;

import java.util.List;
import java.util.Map;

public interface DoctorsCircleContract {
    interface View extends BaseView{
        void initAdapter(List<BlogBean.ListBean> list);
        void getData();
        void  refreshListener();
    }

    abstract class Presenter extends BasePresenter<View>{
        abstract void getBlog(Map<String, String> map);
    }

    interface Model{
        void getBlog(BaseSubscriber<String> subscriber, Map<String, String> map);
    }
}

/*
 * Defines the three roles of the doctor article list: the view shows and pages the list, the
 * presenter fetches a doctor's articles from a parameter map, and the model runs the request.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorArticle;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseObserver;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.mitavio.xinglinmedia.bean.BlogBean;

import java.util.List;
import java.util.Map;

public interface DoctorExpertContract {
    interface View extends BaseView {
        void initAdapter(List<BlogBean.ListBean> list);

        void getListData();

        void refreshListener();

    }

    abstract class Presenter extends BasePresenter<View> {
        /*
         * 获取该医生的文章
         * */
        abstract void getBlogList(Map<String, String> map);

    }

    interface Model {
        /**
         * Delivers the raw reply string to the given subscriber, with the request tied to the
         * lifecycle provider.
         */
        void getBlogList(BaseObserver<String> subscriber, Map<String, String> map, LifecycleProvider lifecycleProvider);
    }
}

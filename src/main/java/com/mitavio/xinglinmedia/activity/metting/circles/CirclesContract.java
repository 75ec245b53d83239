/*
 * Declares the three roles for the circle screen: the View that builds requests and renders
 * results, the Presenter that the View calls with parameter maps, and the Model that performs the
 * calls into a caller-supplied subscriber. Model has no separate pinned-post call, so pinned and
 * other posts share getBlog and differ only by parameters.
 */
package com.mitavio.xinglinmedia.activity.metting.circles;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.BlogBean2;

import java.util.Map;

public interface CirclesContract {
    interface View extends BaseView {
        void initRecyclerUp();

        void initRecyclerNormal();

        void getIntentValue();

        void getDataTop();

        void getData();

        void getDataTopSuccess(BlogBean2 bean);

        void getDataSuccess(BlogBean2 bean);

        void thumbBlogSuccess();

        void replyBlog();

        void replyBlogSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getBlog(Map<String, String> map);

        abstract void getBlogTop(Map<String, String> map);

        abstract void thumbBlog(Map<String, String> map);

        abstract void replyBlog(Map<String, String> map);
    }

    interface Model {
        void getBlog(BaseSubscriber<String> subscriber, Map<String, String> map);

        void thumbBlog(BaseSubscriber<String> subscriber, Map<String, String> map);

        void replyBlog(BaseSubscriber<String> subscriber, Map<String, String> map);

    }
}

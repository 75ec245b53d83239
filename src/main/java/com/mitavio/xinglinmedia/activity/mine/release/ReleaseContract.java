/*
 * Declares the three roles of the post list screen. The view sets up the recycler, issues list and
 * delete requests, and takes their success callbacks. The model sends the list and delete calls to
 * the observers it is given. The presenter connects the two. Only the list call takes a
 * LifecycleProvider.
 */
package com.mitavio.xinglinmedia.activity.mine.release;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.mitavio.xinglinmedia.bean.BlogBean2;

import java.util.Map;

public interface ReleaseContract {
    interface View extends BaseView {

        void initRecycler();

        void getBlogList();

        void getBlogListSuccess(BlogBean2 bean);

        void delBlog();

        void deleteSuccess();

    }
    interface Model {
        //获取帖子列表
        void getBlogList(BaseObserver<String> observer, Map<String, String> map2, LifecycleProvider provider);
        void deleteBlog(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<View> {
        //获取帖子列表
        abstract void getBlogList(Map<String,String> map);
        //删除帖子
        abstract void deleteBlog(Map<String,String> map);
    }
}

/*
 * Defines the circle post detail screen. The view builds request maps in getBlogDetail, thumbBlog,
 * replyBlog and loadMoreList and hands them to the presenter's matching methods. The model runs
 * them, getReply through a lifecycle-bound observer and the others through subscribers. Results
 * reach the view through getBlogDetailSuccess, thumbBlogSuccess, replyBlogSuccess and
 * getReplySuccess.
 */
package com.mitavio.xinglinmedia.activity.metting.circleInfo;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.mitavio.xinglinmedia.bean.ArticleBean;

import java.util.List;
import java.util.Map;

public interface CirclesInfoContract {

    interface Model {

        void getBlogDetail(BaseSubscriber<String> subscriber, Map<String, String> map);

        void thumbBlog(BaseSubscriber<String> subscriber, Map<String, String> map);
        void replyBlog(BaseSubscriber<String> subscriber, Map<String, String> map);

        void getReply(BaseObserver<String> observer, Map<String, String> map, LifecycleProvider provider);

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getBlogDetail(Map<String, String> map);

        abstract void thumbBlog(Map<String, String> map);

        abstract void replyBlog(Map<String, String> map);

        abstract void getReply(Map<String, String> map);
    }

    interface View extends BaseView {

        void getIntentValue();

        void initRecyclerImg();

        void initRecyclerReply();

        //主项获取
        void getBlogDetail();

        //点赞
        void thumbBlog();

        //评论
        void replyBlog();

        /**
         * cmp is "great" or "less" as the activity sends it, and lastID is the reply id to page
         * from; it can be null before any reply has been shown.
         */
        void loadMoreList(String cmp,String lastID);

        //主项数据处理
        void getBlogDetailSuccess(ArticleBean.BlogBean blogBean);

        //点赞成功
        void thumbBlogSuccess();

        //回复成功
        void replyBlogSuccess();

        //获取跟帖成功
        void getReplySuccess(List<ArticleBean.ReplyBean> data);

    }

}

/*
 * Ties together the article detail screen's three roles. The Model sends requests and reports each
 * raw response string to the subscriber it is given. The Presenter exposes the same actions but
 * takes only a request map. The View receives the parsed topic, the reply list and one success
 * callback per action. getReply is the only request that also takes a LifecycleProvider, so its
 * delivery can be tied to the screen's lifecycle.
 */
package com.mitavio.xinglinmedia.activity.articleDetails;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.mitavio.xinglinmedia.bean.ArticleBean;

import java.util.List;
import java.util.Map;

public interface ArticleDetailsContract {
    /**
     * Each method returns nothing; results and errors reach the caller only through the passed
     * subscriber or observer.
     */
    interface Model {
        //获取话题详情
        void getBlogDetail(BaseSubscriber<String> baseSubscriber, Map<String, String> map);
        //获取回复
        void getReply(BaseObserver<String> baseSubscriber, Map<String, String> map, LifecycleProvider provider);
        //收藏
        void favoriteBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map);
        //关注
        void careaboutBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map);
        //删除话题
        void deleteBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map);
        //点赞
        void thumbBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map);
        //回复话题
        void replyBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map);

    }

    /**
     * getData is called from the presenter's onStart. The init methods and the Success methods are
     * called from request callbacks.
     */
    interface View extends BaseView {
        //获取数据
        void getData();

        //列表初始化
        void initAdapter(List<ArticleBean.ReplyBean> list);

        //初始化话题内容
        void initTopBean(ArticleBean.BlogBean blogBean);

        //关注and取消关注
        void careAbout();

        //重置关注列表
        void rerhreshCareAbout();

        //点赞
        void thumbBlog(String pos);

        //回复话题
        void replyBlog();

        //删除话题
        void deleteBlog();

        //收藏话题
        void favoriteBlog();

        //滑到底部加载更多
        void loadMoreList(String m_UID, String pos);

        //刷新局部
        void onLayoutRehresh();

        //监听列表滑动
        void onScoll();

        void onTopClick();

        //收藏成功
        void favoriteSuccess();

        //回复成功
        void replySuccess();

        //删除成功
        void deleteSuccess();

        //关注成功
        void careAboutSuccess();
    }

    /**
     * The abstract methods are package-private, so only classes in this package can call or
     * implement them.
     */
    abstract class Presenter extends BasePresenter<View> {
        //获取话题详情
        abstract void getBlogDetail(Map<String, String> map);
        //获取更多回复
        abstract void getReply(Map<String, String> map);
        //收藏
        abstract void favoriteBlog(Map<String, String> map);
        //关注
        abstract void careaboutBlog(Map<String, String> map);
        //删除话题
        abstract void deleteBlog(Map<String, String> map);
        //点赞
        abstract void thumbBlog(Map<String, String> map);
        //回复话题
        abstract void replyBlog(Map<String, String> map);
    }
}

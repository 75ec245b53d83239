/*
 * Sends each article-detail request through the same pipeline. It builds a non-caching
 * NetWorkFactory, creates the ApiService, and posts the caller's map after
 * PostMessageUtils.postMap. It then applies HttpTransformer's scheduler transformer and subscribes
 * the caller's subscriber. No state is kept between calls, so each method works on its own.
 * getReply differs from the rest in taking an observer, a lifecycle binding and a different
 * transformer.
 */
package com.mitavio.xinglinmedia.activity.articleDetails;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class ArticleDetailsModel implements ArticleDetailsContract.Model {
    @Override
    public void getBlogDetail(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        // Builds a fresh factory and service for every request instead of reusing one.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getBlogDetail(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(baseSubscriber);
    }

    /**
     * Takes a BaseObserver and uses io2MainScheduler2s. The other six methods here take a
     * BaseSubscriber and use io2MainSchedulers.
     */
    @Override
    public void getReply(BaseObserver<String> baseSubscriber, Map<String, String> map, LifecycleProvider provider) {
        // bindUntilEvent(ActivityEvent.DESTROY) ends the stream when the activity is destroyed, so
        // the observer gets no result after that. It is composed before the thread switch.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getReply(PostMessageUtils.postMap(map))
                .compose(provider.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(HttpTransformer.<String>io2MainScheduler2s())
                .subscribe(baseSubscriber);
    }


    @Override
    public void favoriteBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        // The map is passed straight to postMap; the keys it needs are set by whoever calls the
        // presenter.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .favoriteBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(baseSubscriber);
    }

    @Override
    public void careaboutBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .careaboutBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(baseSubscriber);
    }

    @Override
    public void deleteBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .deleteBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(baseSubscriber);
    }

    @Override
    public void thumbBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .thumbBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(baseSubscriber);
    }

    @Override
    public void replyBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .replyBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(baseSubscriber);
    }
}

/*
 * Issues the four network calls behind a blog post's detail screen: loading the post, loading a
 * further page of replies, thumbing the post and posting a reply. Each call builds a fresh service
 * from NetWorkFactory with caching off and turns the caller's map into a request body with
 * PostMessageUtils.postMap. It composes an HttpTransformer scheduler transformer and subscribes
 * the caller's subscriber, so results reach the presenter only through that subscriber.
 */
package com.mitavio.xinglinmedia.activity.metting.circleInfo;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class CirclesInfoModel implements CirclesInfoContract.Model {
    @Override
    public void getBlogDetail(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).getBlogDetail(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void getReply(com.example.core.rxManager.BaseObserver<String> subscriber, Map<String, String> map, LifecycleProvider provider) {
        // Only this call is bound to the screen's lifecycle: bindUntilEvent(DESTROY) ends the
        // stream once the activity is destroyed. It also takes a BaseObserver and the
        // io2MainScheduler2s transformer rather than the subscriber form.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).getReply(PostMessageUtils.postMap(map))
                .compose(provider.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(HttpTransformer.io2MainScheduler2s()).subscribe(subscriber);
    }

    @Override
    public void thumbBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).thumbBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void replyBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).replyBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }
}

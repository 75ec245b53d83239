/*
 * Implements the network side of the contract: each method builds a fresh ApiService with caching
 * turned off, converts the parameter map with PostMessageUtils.postMap, applies HttpTransformer's
 * io2MainSchedulers transform and subscribes the caller's subscriber, which receives the body as a
 * String. Nothing is stored between calls, so every request builds its own service.
 */
package com.mitavio.xinglinmedia.activity.metting.circles;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class CirclesModel implements CirclesContract.Model {
    @Override
    public void getBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Pinned posts also come through here; the top value in the map is the only difference
        // between the two lists.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .getBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void thumbBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .thumbBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void replyBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .replyBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }

}

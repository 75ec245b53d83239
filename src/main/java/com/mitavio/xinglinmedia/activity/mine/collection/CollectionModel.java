/*
 * Sends the fetch and delete requests for favourites. Each call builds a new uncached network
 * service. It wraps the parameter map with PostMessageUtils.postMap and applies
 * HttpTransformer.io2MainSchedulers before subscribing the caller's subscriber.
 */
package com.mitavio.xinglinmedia.activity.mine.collection;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class CollectionModel implements CollectionContract.Model {

    /* 获取我的收藏 */
    @Override
    public void getMyFavourite(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // A new factory is built per call with caching off, so every fetch reaches the server
        // instead of reusing a stored reply.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getMyFavourite(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }

    /* 删除我的收藏 */
    @Override
    public void delMyFavourite(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .delMyFavourite(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
}

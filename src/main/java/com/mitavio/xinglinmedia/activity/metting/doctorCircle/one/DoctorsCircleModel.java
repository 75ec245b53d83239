/*
 * Sends the blog list request for the presenter and returns the raw string response to its
 * subscriber.
 */
package com.mitavio.xinglinmedia.activity.metting.doctorCircle.one;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class DoctorsCircleModel implements DoctorsCircleContract.Model {
    @Override
    public void getBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Builds an uncached service, wraps the request map with PostMessageUtils.postMap, applies
        // HttpTransformer's io2MainSchedulers and subscribes the caller's subscriber.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
}

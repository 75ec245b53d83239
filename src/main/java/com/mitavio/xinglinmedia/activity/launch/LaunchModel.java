/*
 * Sends the uid login request through a new network service built with caching off for each call.
 * The map is converted by PostMessageUtils.postMap, the result is composed with
 * HttpTransformer.io2MainSchedulers, and the response goes to the caller's subscriber.
 */
package com.mitavio.xinglinmedia.activity.launch;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class LaunchModel implements LaunchContract.Model {
    @Override
    public void loginByUid(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .loginByUid(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

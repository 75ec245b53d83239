/*
 * Sends the medical-record request. Each call builds a new network factory with caching off,
 * creates the ApiService proxy and posts the map after converting it with
 * PostMessageUtils.postMap. It applies HttpTransformer.io2MainSchedulers and subscribes the
 * caller's subscriber, which receives the response or the error.
 */
package com.mitavio.xinglinmedia.activity.live;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class LiveModel implements LiveContract.Model {

    @Override
    public void getMedicalRecord(BaseSubscriber<String> subscriber, Map<String,String> map) {
        // A fresh builder is used per call, so no service instance or cache setting is shared
        // between requests.
        new NetWorkFactory.Builder()
                .setCache(false)//是否缓存
                .bulid()
                .createService(ApiService.class)
                .getMedicalRecord(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

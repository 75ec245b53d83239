package com.mitavio.xinglinmedia;

import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

/**
 * Model shared by the presenters that only talk to the apiv3 endpoint; the "c" and "f" entries of
 * the map pick the action.
 */
public class NormalModel {

    public void sendOrGetInterface3(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // A new service is built on every call with caching off, and the map is packed by postMap
        // before it is sent.
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
}

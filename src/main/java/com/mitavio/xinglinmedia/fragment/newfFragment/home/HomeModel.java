package com.mitavio.xinglinmedia.fragment.newfFragment.home;

import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

/**
 * Fetches banner data over the network for the home screen. Each call builds a fresh non-caching
 * client and posts the given parameter map to the same endpoint. The work moves to an IO thread,
 * results come back on the main thread, and the String response goes to the caller's subscriber.
 */
public class HomeModel implements HomeContract.Model {
    @Override
    public void getBanner1(BaseSubscriber<String> subscriber, Map<String, String> params) {
        NetWorkFactory2.Builder builder = new NetWorkFactory2.Builder();
        builder.setCache(false).bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(params))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getBanner2(BaseSubscriber<String> subscriber, Map<String, String> params) {
        NetWorkFactory2.Builder builder = new NetWorkFactory2.Builder();
        // Identical to getBanner1; which banner comes back depends only on params.
        builder.setCache(false).bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(params))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

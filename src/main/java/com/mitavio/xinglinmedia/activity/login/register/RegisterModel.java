/*
 * Sends the three register requests: mobile-existence check, SMS code request and registration.
 * Each builds a fresh, non-caching ApiService, posts the map through PostMessageUtils.postMap, and
 * composes it with HttpTransformer.io2MainSchedulers before subscribing the caller's
 * BaseSubscriber. The model keeps no state between calls.
 */
package com.mitavio.xinglinmedia.activity.login.register;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public void getMobileExists(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        // A new service is built on every call, so nothing is shared between requests. Results and
        // errors come back only through baseSubscriber.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .getMobileExists(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(baseSubscriber);
    }

    @Override
    public void sendSmsVerificationCode(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .sendSmsVerificationCode(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(baseSubscriber);
    }

    @Override
    public void register(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .register(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(baseSubscriber);
    }


}

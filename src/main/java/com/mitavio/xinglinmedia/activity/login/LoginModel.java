/*
 * Sends the login request. Each call builds a new network factory with caching off, creates the
 * ApiService proxy, and posts the map after PostMessageUtils.postMap conversion. It applies
 * HttpTransformer.io2MainSchedulers and hands the result or error to the given subscriber.
 */
package com.mitavio.xinglinmedia.activity.login;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class LoginModel implements LoginContract.Model {

    @Override
    public void login(BaseSubscriber<String> subscriber, Map<String,String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)//是否缓存
                .bulid()
                .createService(ApiService.class)
                .login(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

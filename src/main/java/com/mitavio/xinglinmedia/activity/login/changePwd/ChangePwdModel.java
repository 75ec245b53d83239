/*
 * Sends the change-password request. It builds a non-caching service from NetWorkFactory, turns
 * the map into the body with PostMessageUtils.postMap, and calls ApiService.changePwd. The result
 * goes through HttpTransformer.io2MainSchedulers before the caller's subscriber is subscribed.
 */
package com.mitavio.xinglinmedia.activity.login.changePwd;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class ChangePwdModel implements ChangePwdContract.Model {
    @Override
    public void changePwd(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).changePwd(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

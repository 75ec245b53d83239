/*
 * Sends one news-list request. It builds a network factory with caching off, creates ApiService,
 * posts the map through sendOrGetInterface3, applies the io-to-main transformer and delivers the
 * raw string response to the caller's subscriber.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subNews;

import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class KePuNewsModel implements KePuNewsContract.Model {
    @Override
    public void getMedicalConsult(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

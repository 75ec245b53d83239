/*
 * Runs the category-title request. Each call builds a fresh network service with caching off and
 * posts the parameter map through sendOrGetInterface3. It applies HttpTransformer's
 * io2MainSchedulers transformer and subscribes the presenter's subscriber. Results come back
 * through that subscriber, not through a return value.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu;

import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class KePuModel implements KePuContract.Model{

    @Override
    public void getKePuTitle(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2.Builder()
                .setCache(false)//不设置缓存
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

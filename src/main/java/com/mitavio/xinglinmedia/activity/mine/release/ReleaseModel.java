/*
 * Each call builds a new uncached network service, posts the parameter map through
 * PostMessageUtils.postMap, and subscribes the caller's observer. The list call is bound to the
 * activity lifecycle, so it is disposed at DESTROY, and it uses io2MainScheduler2s. The delete
 * call has no lifecycle binding and uses io2MainSchedulers.
 */
package com.mitavio.xinglinmedia.activity.mine.release;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class ReleaseModel implements ReleaseContract.Model {

    @Override
    public void getBlogList(BaseObserver<String> observer,Map<String, String> map2, LifecycleProvider provider) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getBlog2(PostMessageUtils.postMap(map2))
                .compose(provider.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(HttpTransformer.io2MainScheduler2s())
                .subscribe(observer);
    }


    @Override
    public void deleteBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // No lifecycle binding is composed here, so the subscriber still receives the result if
        // the screen is destroyed first.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .deleteBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }


}

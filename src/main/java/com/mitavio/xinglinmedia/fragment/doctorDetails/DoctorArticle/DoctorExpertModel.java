/*
 * Sends the article-list request: builds a network service with caching off, posts the map as
 * converted by PostMessageUtils.postMap, and subscribes the caller's observer. The stream is bound
 * to the fragment's DESTROY event, so no result reaches the observer after destruction, and passes
 * through HttpTransformer's shared scheduler transform.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorArticle;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.HttpTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class DoctorExpertModel implements DoctorExpertContract.Model {
    @Override
    public void getBlogList(BaseObserver<String> subscriber, Map<String, String> map, LifecycleProvider lifecycleProvider) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getBlog2(PostMessageUtils.postMap(map))
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(HttpTransformer.io2MainScheduler2s())
                .subscribe(subscriber);
    }
}

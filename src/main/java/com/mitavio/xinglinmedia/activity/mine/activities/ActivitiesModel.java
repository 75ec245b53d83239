/*
 * Performs the activity-list request: it builds a non-caching service, posts the parameters, binds
 * the stream to the activity lifecycle and hands the raw string response to the given observer.
 */
package com.mitavio.xinglinmedia.activity.mine.activities;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.HttpTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class ActivitiesModel implements ActivitiesContract.Model {
    @Override
    public void getNewsList(BaseObserver<String> subscriber, Map<String, String> params, LifecycleProvider provider) {
       // A new service is built on every call; the DESTROY binding disposes the request if the
       // screen is destroyed first, and the HttpTransformer step is applied before subscribing.
       new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .getNewsList(PostMessageUtils.postMap(params))
                .compose(provider.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(HttpTransformer.<String>io2MainScheduler2s())
                .subscribe(subscriber);
    }
  }

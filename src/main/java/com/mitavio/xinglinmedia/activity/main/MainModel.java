/*
 * Issues the main screen's two requests through NetWorkFactory with caching off and ApiService.
 * The caller's map is posted through PostMessageUtils.postMap, and each stream gets an
 * HttpTransformer before it is subscribed. Only bindToken ties its stream to the activity's
 * lifecycle, ending it at DESTROY.
 */
package com.mitavio.xinglinmedia.activity.main;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class MainModel implements MainContract.Model {

  @Override
  public void getUserInfo(BaseSubscriber<String> subscriber, Map<String, String> map) {
    new NetWorkFactory.Builder()
            .setCache(false)
            .bulid()
            .createService(ApiService.class)
            .getUserInfo(PostMessageUtils.postMap(map))
            .compose(HttpTransformer.<String>io2MainSchedulers())
            .subscribe(subscriber);
  }

  @Override
  public void bindToken(BaseObserver<String> observer, Map<String,String> map, LifecycleProvider provider) {
    new NetWorkFactory.Builder()
            .setCache(false)
            .bulid()
            .createService(ApiService.class)
            .bindNmtoken(PostMessageUtils.postMap(map))
            .compose(provider.<String>bindUntilEvent(ActivityEvent.DESTROY))
            .compose(HttpTransformer.<String>io2MainScheduler2s())
            .subscribe(observer);
  }

}

/*
 * Performs the three network calls for the fans screen. Each one builds a fresh API service with
 * caching turned off and converts the parameter map with PostMessageUtils.postMap. HttpTransformer
 * moves the request to an IO thread and delivers the result on the main thread, and the outcome
 * goes into the caller's subscriber.
 */
package com.mitavio.xinglinmedia.fragment.mine.fans;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class FansModel implements FansContract.Model {
    @Override
    public void getMyCareAbout(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .getMyCareAbout(PostMessageUtils.postMap(map)).compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getCareAboutMe(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .getCareAboutMe(PostMessageUtils.postMap(map)).compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void careaboutBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Hits the same ApiService.careaboutBlog endpoint that FollowModel uses for both of its
        // follow calls.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .careaboutBlog(PostMessageUtils.postMap(map)).compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

/*
 * Performs the network calls for the follow screen. Each method creates a new API service with
 * caching disabled and converts the parameter map with PostMessageUtils.postMap. It runs the
 * request off the main thread, has HttpTransformer deliver results on the main thread, and
 * subscribes the caller's BaseSubscriber. getCareAboutBlog and careaboutBlog differ only in name,
 * since both call ApiService.careaboutBlog.
 */
package com.mitavio.xinglinmedia.fragment.mine.follow;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class FollowModel implements FollowContract.Model {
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
    public void getCareAboutBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Same endpoint as careaboutBlog below; FollowPresenter sends its unfollow requests
        // through this method.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .careaboutBlog(PostMessageUtils.postMap(map)).compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void careaboutBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .careaboutBlog(PostMessageUtils.postMap(map)).compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

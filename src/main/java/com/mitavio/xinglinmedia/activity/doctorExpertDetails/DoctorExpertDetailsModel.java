/*
 * Runs the two follow-related requests for the expert details page. Each call builds a fresh,
 * uncached API service from NetWorkFactory, posts the given map through PostMessageUtils.postMap,
 * moves the result to the main thread with io2MainSchedulers and hands it to the caller's
 * subscriber. No state is kept between calls, so any parsing is left to the subscriber.
 */
package com.mitavio.xinglinmedia.activity.doctorExpertDetails;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class DoctorExpertDetailsModel implements DoctorExpertDetailsContract.Model {

    /**
     * Uses the getMyCareAbout endpoint; the response reaches the subscriber as a raw string.
     */
    @Override
    public void myCareAbout(BaseSubscriber<String> subscriber, Map<String, String> map) {
        //通过工厂创建ApiService
        new NetWorkFactory.Builder().setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getMyCareAbout(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    /**
     * Uses the careaboutBlog endpoint to change the follow state.
     */
    @Override
    public void careaboutBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        //通过工厂创建ApiService
        new NetWorkFactory.Builder().setCache(false)
                .bulid()
                .createService(ApiService.class)
                .careaboutBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

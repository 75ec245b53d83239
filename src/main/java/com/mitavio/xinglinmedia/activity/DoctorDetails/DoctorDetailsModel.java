/*
 * Performs the two follow-related HTTP requests for the doctor page, one per contract method,
 * handing each result to the caller's subscriber.
 */
package com.mitavio.xinglinmedia.activity.DoctorDetails;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

/**
 * Holds no state, so each call is independent.
 */
public class DoctorDetailsModel implements DoctorDetailsContract.Model {

    /**
     * 我关注的接口
     */
    @Override
    public void myCareAbout(BaseSubscriber<String> baseSubscriber, Map<String, String> params) {
        // Builds a fresh network factory with caching turned off, converts params with
        // PostMessageUtils.postMap, composes HttpTransformer.io2MainSchedulers and subscribes the
        // given subscriber.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getMyCareAbout(PostMessageUtils.postMap(params))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(baseSubscriber);
    }

    /**
     * 关注的接口
     */
    @Override
    public void careaboutBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> params) {
        // Same pipeline as myCareAbout, aimed at the careaboutBlog endpoint.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .careaboutBlog(PostMessageUtils.postMap(params))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(baseSubscriber);
    }

}

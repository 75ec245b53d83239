/*
 * Sends the two network requests of the ask-question screen, each through a newly built service
 * with caching turned off. Images go as a single multipart part through NetWorkFactory. The
 * question goes through NetWorkFactory2 after PostMessageUtils converts the parameter map. Both
 * streams are composed with HttpTransformer's io2MainSchedulers and report to the subscriber
 * passed in.
 */
package com.mitavio.xinglinmedia.activity.kepu.ask;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class AskQuestionModel implements AskQuestionContract.Model {

    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        new NetWorkFactory.Builder().setCache(false)
                .bulid()
                .createService(ApiService.class)
                .uploadUserImg(DataStream)
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void sendQuestion(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2.Builder().setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
}

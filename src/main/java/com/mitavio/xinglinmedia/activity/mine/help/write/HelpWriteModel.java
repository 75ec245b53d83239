/*
 * Network calls for the feedback screen, each on a fresh NetWorkFactory service with caching off.
 * Both compose HttpTransformer.io2MainSchedulers and pass results to the caller's subscriber,
 * without returning anything.
 */
package com.mitavio.xinglinmedia.activity.mine.help.write;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class HelpWriteModel implements HelpWriteContract.Model {
    @Override
    public void feedBack(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // The field map is converted with PostMessageUtils.postMap before posting, so the keys set
        // by the activity go out unchanged.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .feedBack(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part image) {
        // Sends the single multipart image part through uploadUserImg.
        new NetWorkFactory.Builder()
                .setCache(false).bulid().createService(ApiService.class)
                .uploadUserImg(image)
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
}

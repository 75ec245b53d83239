/*
 * Runs the user setting screen's five network requests with one shared pattern. Each builds a
 * factory with caching turned off, creates an ApiService, calls a single endpoint, moves the
 * Observable onto io2MainSchedulers, and delivers the String reply to the caller's subscriber.
 * Requests that take a map encode it through PostMessageUtils.postMap. A new builder and service
 * are created on every call, so these requests share no client object.
 */
package com.mitavio.xinglinmedia.activity.userSetting2;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class UserSettingModel implements UserSettingContract.Model {
    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        // Sends one multipart part built by the caller to uploadUserImg, the same endpoint the
        // reservation model uses for images.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .uploadUserImg(DataStream)
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void userSetting(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false).bulid().createService(ApiService.class)
                .userSetting(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void getDepartmentlist(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false).bulid().createService(ApiService.class)
                .getDepartmentlist(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void chuserphoto(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false).bulid().createService(ApiService.class)
                .chuserphoto(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void uploadUserInfo(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Unlike the other four requests, this one is built with NetWorkFactory2 rather than
        // NetWorkFactory, so its client setup comes from that builder. It calls
        // sendOrGetInterface3, and the map is still encoded through postMap.
        new NetWorkFactory2.Builder()
                .setCache(false).bulid().createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }
}

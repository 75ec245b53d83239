/*
 * Performs the network calls behind the settings presenter. Each method builds an uncached service
 * from NetWorkFactory or NetWorkFactory2, sends its request, composes
 * HttpTransformer.io2MainSchedulers and subscribes the caller's BaseSubscriber, which then
 * receives the response string. Form maps go through PostMessageUtils.postMap, while the image
 * upload sends its multipart part directly.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.user;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 数据处理与模型建设
 */
public class UserSettingModel implements UserSettingContract.Model {


    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        // A new builder runs on every call, with caching turned off each time.
        new NetWorkFactory.Builder().setCache(false).bulid()
                .createService(ApiService.class).uploadUserImg(DataStream).compose(HttpTransformer.<String>io2MainSchedulers()).subscribe(subscriber);

    }

    @Override
    public void userSetting(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid()
                .createService(ApiService.class).userSetting(PostMessageUtils.postMap(map)).compose(HttpTransformer.<String>io2MainSchedulers()).subscribe(subscriber);

    }

    @Override
    public void getDepartmentlist(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid()
                .createService(ApiService.class).getDepartmentlist(PostMessageUtils.postMap(map)).compose(HttpTransformer.<String>io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void chuserphoto(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid()
                .createService(ApiService.class).chuserphoto(PostMessageUtils.postMap(map)).compose(HttpTransformer.<String>io2MainSchedulers()).subscribe(subscriber);
    }

    /**
     * Uses NetWorkFactory2 and sendOrGetInterface3, the same call that getDoctorPosition makes, so
     * the only difference between the two requests is the map passed in.
     */
    @Override
    public void uploadUserInfo(BaseSubscriber<String> subscriber,  Map<String, String> map) {
        new NetWorkFactory2.Builder().setCache(false).bulid()
                .createService(ApiService.class).sendOrGetInterface3(PostMessageUtils.postMap(map)).compose(HttpTransformer.<String>io2MainSchedulers()).subscribe(subscriber);
    }

    /**
     * Identical to uploadUserInfo apart from the map; the presenter sends c=position, f=Run and
     * all=0 here.
     */
    @Override
    public void getDoctorPosition(BaseSubscriber<String> subscriber,  Map<String, String> map) {
        new NetWorkFactory2.Builder().setCache(false).bulid()
                .createService(ApiService.class).sendOrGetInterface3(PostMessageUtils.postMap(map)).compose(HttpTransformer.<String>io2MainSchedulers()).subscribe(subscriber);

    }




}

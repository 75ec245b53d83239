/*
 * Runs the two hospital settings network calls and hands each reply to the caller's subscriber.
 * Each call builds a new service from ApiService with caching turned off. The image upload goes
 * through NetWorkFactory's uploadUserImg. The info save goes through NetWorkFactory2, with the map
 * wrapped by PostMessageUtils.postMap. Both streams pass through HttpTransformer.io2MainSchedulers
 * before subscribing.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class HospitalSettingModel implements HospitalSettingContract.Model{

    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .uploadUserImg(DataStream)
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void upLoadHospitalInfo(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
}

/*
 * Sends the paid-consultation screen's network requests and delivers each raw response string to
 * the caller's BaseSubscriber. Every method builds a fresh factory with caching disabled, creates
 * an ApiService from it, composes the call with HttpTransformer.io2MainSchedulers() and
 * subscribes, so no client or state is kept between calls. The image upload goes through
 * NetWorkFactory's uploadUserImg call. The four map-based methods go through NetWorkFactory2's
 * sendOrGetInterface3 with the map passed through PostMessageUtils.postMap.
 */
package com.mitavio.xinglinmedia.activity.home.ask.pay;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class AskPayModel implements AskPayContract.Model {
    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        new NetWorkFactory
                .Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .uploadUserImg(DataStream)
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getDoctorSpeciality(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2
                .Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getConsultQuestion(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2
                .Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void subMedicalConsult(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2
                .Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void subMessageConsult(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2
                .Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

/*
 * Makes the screen's four network requests, each on a newly built client with caching off. Each
 * creates the ApiService, makes the call, applies HttpTransformer.io2MainSchedulers and subscribes
 * the caller's subscriber. The image upload sends a multipart part through NetWorkFactory. The
 * other three post a map through the same sendOrGetInterface3 call on NetWorkFactory2 and differ
 * only in the map the presenter passes.
 */
package com.mitavio.xinglinmedia.activity.home.ask.free;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class AskFreeModel implements AskFreeContract.Model {
    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        // Nothing is returned; success and failure reach the caller only through the subscriber.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .uploadUserImg(DataStream)
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
    @Override
    public void getDoctorSpeciality(BaseSubscriber<String> subscriber, Map<String, String> map) {

        // The map, including the c and f entries the activity sets, is converted by
        // PostMessageUtils.postMap before sending.
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void subMedicalConsult(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Same request path as getDoctorSpeciality; only the map built in subMedicalConsult
        // differs.
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void subMessageConsult(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Same request path again, carrying the consult id and greeting body built in
        // subMedicalConsultSuccess.
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
}

/*
 * Runs the reservation screen's three network requests, each built the same way: a new
 * NetWorkFactory builder with caching off creates an ApiService, the endpoint's Observable is
 * moved onto io2MainSchedulers, and the caller's BaseSubscriber receives the String reply. The two
 * map requests encode their fields through PostMessageUtils.postMap first, while the image request
 * sends one multipart part.
 */
package com.mitavio.xinglinmedia.activity.reservationInformation;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class UploadReservationModel implements UploadReservationContract.Model {
    @Override
    public void getMedicalRecord(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // A fresh builder and service are made on every call, so no client object is shared
        // between requests from this class.
        new NetWorkFactory.Builder()
                .setCache(false).bulid().createService(ApiService.class)
                .getMedicalRecord(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void uploadMedicalRecord(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false).bulid().createService(ApiService.class)
                .uploadMedicalRecord(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        // DataStream is passed to uploadUserImg exactly as received; the presenter leaves it null
        // when it was given no file.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .uploadUserImg(DataStream)
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

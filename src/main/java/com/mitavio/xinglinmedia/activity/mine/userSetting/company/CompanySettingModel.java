/*
 * Carries out the two network calls behind the company settings screen: an image upload sent as
 * one multipart part, and a profile save posted from a field map. Each call builds a new uncached
 * ApiService, applies HttpTransformer.io2MainSchedulers, and subscribes the caller's subscriber.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.company;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class CompanySettingModel implements CompanySettingContract.Model {
    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        // Uploads are built with NetWorkFactory, while saves below use NetWorkFactory2.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .uploadUserImg(DataStream)
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void upLoadCompanyInfo(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

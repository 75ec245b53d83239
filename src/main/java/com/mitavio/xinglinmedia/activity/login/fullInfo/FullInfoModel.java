/*
 * Sends each request of the screen through ApiService and hands the response to the given
 * subscriber.
 */
package com.mitavio.xinglinmedia.activity.login.fullInfo;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class FullInfoModel implements FullInfoContract.Model {

    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        // Every call builds a new NetWorkFactory service with caching turned off and runs the
        // ApiService call through HttpTransformer.io2MainSchedulers before subscribing; no state
        // is shared between calls.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .uploadUserImg(DataStream)
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void userSetting(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Form maps are converted by PostMessageUtils.postMap before being handed to ApiService;
        // the upload call alone sends a multipart part instead.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .userSetting(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void getDepartmentlist(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .getDepartmentlist(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void login(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class)
                .login(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }
}

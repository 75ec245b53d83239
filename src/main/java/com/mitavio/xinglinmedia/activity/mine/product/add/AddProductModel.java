/*
 * Performs the add product screen's two requests: uploading one image part and posting the form
 * map. Each call builds a fresh uncached network factory and creates ApiService from it. It then
 * composes HttpTransformer.io2MainSchedulers and subscribes the caller's subscriber, so results
 * reach the presenter only through that subscriber.
 */
package com.mitavio.xinglinmedia.activity.mine.product.add;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class AddProductModel implements AddProductContract.Model {
    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        // The image upload uses NetWorkFactory, while the form submit below uses NetWorkFactory2.
        NetWorkFactory mNetWorkFactory = new NetWorkFactory.Builder().setCache(false).bulid();
        mNetWorkFactory.createService(ApiService.class)
                .uploadUserImg(DataStream).compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);
    }

    @Override
    public void submit(BaseSubscriber<String> subscriber, Map<String ,String> map) {
        NetWorkFactory2 netWorkFactory = new  NetWorkFactory2.Builder().setCache(false).bulid();
        netWorkFactory.createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map)).compose(HttpTransformer.io2MainSchedulers()).subscribe(subscriber);

    }

}

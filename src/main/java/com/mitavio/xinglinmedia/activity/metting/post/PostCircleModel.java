/*
 * Makes the two network calls for posting: a multipart image upload, and the post itself, whose
 * map is converted by PostMessageUtils. Each call builds a new non-caching service from the shared
 * network factory, applies HttpTransformer.io2MainSchedulers and reports the raw string response
 * to the caller's subscriber.
 */
package com.mitavio.xinglinmedia.activity.metting.post;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class PostCircleModel implements PostCircleContract.Model {
    @Override
    public void getUploadImage(BaseSubscriber<String> baseSubscriber, MultipartBody.Part DataStream) {
        // The part is sent as built by the caller; this method adds no fields of its own.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).uploadUserImg(DataStream).compose(HttpTransformer.io2MainSchedulers()).subscribe(baseSubscriber);
    }


    @Override
    public void sendBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).sendBlog(PostMessageUtils.postMap(map)).compose(HttpTransformer.io2MainSchedulers()).subscribe(baseSubscriber);
    }
}

/*
 * Performs the screen's two network calls, each through a freshly built NetWorkFactory with
 * caching turned off and the ApiService interface. Results reach the caller's BaseSubscriber after
 * HttpTransformer.io2MainSchedulers is composed onto the call.
 */
package com.mitavio.xinglinmedia.activity.postArticle;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

import okhttp3.MultipartBody;

public class PostArticleModel implements PostArticleContract.Model {


    @Override
    public void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream) {
        // The multipart part is passed straight to uploadUserImg, so it carries the field name and
        // file name set by the presenter.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .uploadUserImg(DataStream)
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void sendBlog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Form fields are converted with PostMessageUtils.postMap before sending.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

}

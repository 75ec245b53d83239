/*
 * Sends the blog-list request map to ApiService.getBlog with caching turned off. The call is
 * composed with HttpTransformer.io2MainSchedulers() and the raw response string goes to the given
 * subscriber. A new service is built for every call.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircleDetails;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class CircleDetailsModel implements CircleDetailsContract.Model {
    @Override
    public void getBlogList(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid().createService(ApiService.class)
                .getBlog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

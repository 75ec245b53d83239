/*
 * Sends the answer-list request by posting the parameter map through
 * ApiService.sendOrGetInterface3, with caching turned off.
 */
package com.mitavio.xinglinmedia.activity.mine.answer;

import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class AnswerListModel implements AnswerListContract.Model {
    @Override
    public void getAnswers(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // A new factory and service are built on every call. The response is composed with
        // HttpTransformer.io2MainSchedulers before the given subscriber receives it.
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber)
        ;
    }
}

/*
 * Performs the chat network calls for ending a consultation, sending a message and fetching
 * messages. All three methods build the same uncached service and post to the same
 * sendOrGetInterface3 call, so which operation runs depends only on the map the presenter
 * supplies.
 */
package com.mitavio.xinglinmedia.activity.mine.chat;

import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class ChatModel implements ChatContract.Model {

    @Override
    public void getChatEnd(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Each call creates a new NetWorkFactory2 service, posts the map through
        // PostMessageUtils.postMap, composes HttpTransformer.io2MainSchedulers and hands the raw
        // string reply or error to the subscriber.
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void sendMessage(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }


    @Override
    public void getMessage(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

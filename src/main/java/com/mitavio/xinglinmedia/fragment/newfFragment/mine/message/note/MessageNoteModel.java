/*
 * Sends a parameter map through a newly built network service with caching off and delivers the
 * response string to the given subscriber. The HttpTransformer step sets the schedulers on which
 * the call and the subscriber run.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.note;

import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class MessageNoteModel implements MessageNoteContract.Model {

    @Override
    public void getMessageList(BaseSubscriber<String> subscriber, Map<String, String> map) {

        // A new service instance is built on every call.
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
}

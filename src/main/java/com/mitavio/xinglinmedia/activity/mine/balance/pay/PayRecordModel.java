/*
 * Sends the account-log request with the caller's parameters and delivers the reply to the given
 * subscriber.
 */
package com.mitavio.xinglinmedia.activity.mine.balance.pay;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class PayRecordModel implements PayRecordContract.Model {

    @Override
    public void getAccountLog(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Each call builds an uncached service, posts the map through PostMessageUtils.postMap and
        // composes HttpTransformer.io2MainSchedulers before subscribing.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getAccuntLog(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

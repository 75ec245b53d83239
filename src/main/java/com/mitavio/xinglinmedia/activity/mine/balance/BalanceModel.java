/*
 * Sends the reservation card screen's two recharge requests to the server: one creates a recharge
 * order and one asks for its payment state. Each method builds an uncached network service and
 * posts the converted parameter map. It then runs the call off the main thread with results
 * delivered on the main thread, and passes the reply string to the caller's subscriber.
 */
package com.mitavio.xinglinmedia.activity.mine.balance;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class BalanceModel implements ReservationCardContract.Model {

    @Override
    public void createRechargeOrder(BaseSubscriber<String> subscriber, Map<String, String> paraMap) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .createRechargeOrder(PostMessageUtils.postMap(paraMap))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getRechargeOrderState(BaseSubscriber<String> subscriber, Map<String, String> paraMap) {
        // Same pipeline as order creation; only the service endpoint differs.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getRechargeOrderState(PostMessageUtils.postMap(paraMap))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

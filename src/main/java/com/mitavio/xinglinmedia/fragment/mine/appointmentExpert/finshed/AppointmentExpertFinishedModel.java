/*
 * Sends the reservation list request. It builds a service with caching off through bulid and posts
 * the parameter map through PostMessageUtils.postMap to reservationMeList. It then applies the
 * io-to-main transformer so the callbacks run on the main thread, and subscribes the caller's
 * subscriber.
 */
package com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.finshed;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class AppointmentExpertFinishedModel implements AppointmentExpertFinishedContract.Model {
    @Override
    public void getReservationMeList(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .reservationMeList(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

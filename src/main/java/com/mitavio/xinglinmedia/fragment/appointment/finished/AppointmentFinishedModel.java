/*
 * Sends the reservation-list request. Each call builds a fresh uncached service from
 * NetWorkFactory and posts the map after PostMessageUtils.postMap converts it. The caller's
 * subscriber is attached through the io2MainSchedulers transformer, so results arrive only through
 * that subscriber.
 */
package com.mitavio.xinglinmedia.fragment.appointment.finished;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class AppointmentFinishedModel implements AppointmentFinishedContract.Model {

    @Override
    public void getMyReservationList(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getMyReservationList(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
}

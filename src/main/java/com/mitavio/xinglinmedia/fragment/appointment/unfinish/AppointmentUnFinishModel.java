/*
 * Sends the same reservation-list request as the finished screen. Each call builds a fresh
 * uncached service and posts the map converted by PostMessageUtils.postMap. Results reach the
 * caller's subscriber through the io2MainSchedulers transformer.
 */
package com.mitavio.xinglinmedia.fragment.appointment.unfinish;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class AppointmentUnFinishModel implements AppointmentUnFinishContract.Model {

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

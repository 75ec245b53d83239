/*
 * Performs the reservation-list HTTP call for the visiting-records screen, delivering the String
 * body to the given subscriber on the main thread.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.doctorVisitingRecords;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class DoctorVisitingRecordsModel implements DoctorVisitingRecordsContract.Model {

    @Override
    public void reservationMeList(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Builds a non-cached network service for each call. It wraps the map with
        // PostMessageUtils.postMap and moves the request off the main thread, with results
        // delivered back on it through io2MainSchedulers.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .reservationMeList(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(subscriber);
    }
}

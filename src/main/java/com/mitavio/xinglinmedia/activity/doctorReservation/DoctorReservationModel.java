/*
 * Sends the two booking-screen requests through ApiService, each on a newly built network service
 * with caching turned off and the parameter map converted by PostMessageUtils.postMap.
 */
package com.mitavio.xinglinmedia.activity.doctorReservation;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class DoctorReservationModel implements DoctorReservationContract.Model {

    @Override
    public void getReservationMessage(BaseObserver<String> subscriber, Map<String,String> map, LifecycleProvider lifecycleProvider) {
        // The slot query is bound until the activity's DESTROY event, so its observer gets no
        // result after the screen is gone; the booking request below has no such binding and uses
        // a different scheduler transformer.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).getReservationMessage(PostMessageUtils.postMap(map))
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(HttpTransformer.io2MainScheduler2s())
                .subscribe(subscriber);
    }

    @Override
    public void reservationDoctor(BaseSubscriber<String> subscriber, Map<String,String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).reservationDoctor(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}

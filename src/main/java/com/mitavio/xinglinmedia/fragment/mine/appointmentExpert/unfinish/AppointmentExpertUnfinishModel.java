/*
 * Sends the reservation-list request. A new network builder with caching off creates the
 * ApiService, and PostMessageUtils.postMap converts the map into the request. The result is
 * composed with HttpTransformer.io2MainSchedulers and then subscribed to by the caller's
 * subscriber.
 */
package com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.unfinish;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class AppointmentExpertUnfinishModel implements AppointmentExpertUnfinishContract.Model {

    @Override
    public void getReservationMeList(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        // A new builder and service are created on every call, and the model holds no fields.
        NetWorkFactory.Builder netBuilder = new NetWorkFactory.Builder().setCache(false);
        ApiService service = netBuilder.bulid().createService(ApiService.class);
        service.reservationMeList(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(baseSubscriber);
    }
}

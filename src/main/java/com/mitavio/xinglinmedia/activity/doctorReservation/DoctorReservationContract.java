/*
 * Declares the view, presenter and model roles for the expert booking screen: the model runs the
 * two requests, the presenter turns their results into view calls, and the view supplies the
 * expert id, asks for data and shows slot groups or booking success. Both requests take their
 * parameters as a string map.
 */
package com.mitavio.xinglinmedia.activity.doctorReservation;

import android.widget.ImageView;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.mitavio.xinglinmedia.bean.ReservationBean;

import java.util.List;
import java.util.Map;

public interface DoctorReservationContract {
    interface View  extends BaseView{
        void initAdapter(ReservationBean.ExpertBean bean, List<List<ReservationBean.ListBean>> finalList);
        void loadImage(Object obj, ImageView imageView);
        void getData();
        void getIntentValue();
        void reservationSuccess();
    }
    abstract class Presenter extends BasePresenter<View> {
        abstract void getReservationMessage(Map<String,String> map);
        abstract void reservationDoctor(Map<String,String> map);
    }
    interface Model  {
        /**
         * Only the slot query takes a lifecycle provider, which the model uses to tie the request
         * to the activity.
         */
        void getReservationMessage(BaseObserver<String> subscriber, Map<String,String> map, LifecycleProvider lifecycleProvider);
        void reservationDoctor(BaseSubscriber<String> subscriber, Map<String,String> map);
    }
}

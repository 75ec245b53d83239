/*
 * Defines the view, model and presenter roles for the finished-appointments screen. The presenter
 * is bound to View through BasePresenter and declares a uid entry point and a map-based request.
 * The model takes that request map plus a string subscriber. The view receives the parsed
 * AppointmentExpertBean and sets up its two list adapters.
 */
package com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.finshed;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;

import java.util.Map;

public interface AppointmentExpertFinishedContract {

    interface View extends BaseView {

        //初始化数据
        void getValue();
        //初始化接收适配器
        void initAdapterExpert1();
        //初始化已过期适配器
        void initAdapterExpert2();

        void getReservationMeListSuccess(AppointmentExpertBean bean);
    }

    interface Model {
        void getReservationMeList(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getReservationListMeListener(String uid);

        abstract void getReservationMeList(Map<String, String> map);
    }

}

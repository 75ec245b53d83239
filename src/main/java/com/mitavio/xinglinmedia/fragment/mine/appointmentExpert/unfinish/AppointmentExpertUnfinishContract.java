/*
 * Declares the view, model and presenter roles for the unfinished-reservation screen. The
 * presenter turns a uid into a request map, and the model performs the request into a String
 * subscriber. The view receives the parsed bean and builds its two adapters.
 */
package com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.unfinish;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;

import java.util.Map;

public interface AppointmentExpertUnfinishContract {

    interface View extends BaseView{
        //取值
        void getValue();

        void initAdapterExpert1();

        void initAdapterExpert2();
        //名医预约我的列表
        void getReservationMeListSuccess(AppointmentExpertBean bean);
    }
    interface Model{
        //名医预约我的列表
        void getReservationMeList(BaseSubscriber<String> subscriber, Map<String, String> map);
    }
    abstract class Presenter extends BasePresenter<View>{
        //名医预约我的列表
        abstract void getReservationListMeListener(String uid );
        //名医预约我的列表
        abstract void getReservationMeList(Map<String, String> map);
    }
}

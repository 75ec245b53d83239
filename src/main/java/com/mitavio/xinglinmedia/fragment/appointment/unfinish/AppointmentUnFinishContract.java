/*
 * Declares the model, view and presenter roles for the unfinished-appointments screen, with the
 * same shape as the finished one. The presenter fetches through the model and hands the parsed
 * AppointmentBean to the view. Its abstract methods are package-private, so implementations must
 * live in this package.
 */
package com.mitavio.xinglinmedia.fragment.appointment.unfinish;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.AppointmentBean;

import java.util.Map;

public interface AppointmentUnFinishContract {

    interface Model {
        //获取我的预约记录
        void getMyReservationList(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    interface View extends BaseView {

        void getValue();
        //获取我的预约记录
        void getMyReservationListSuccess(AppointmentBean bean);

        //设置recycler
        void  initAdapter1();
        void  initAdapter2();
    }

    abstract class Presenter extends BasePresenter<View> {

        //获取我的预约记录
        abstract void getMyReservationListListener(String uid);
        abstract void getMyReservationList(Map<String,String> map);
    }
}

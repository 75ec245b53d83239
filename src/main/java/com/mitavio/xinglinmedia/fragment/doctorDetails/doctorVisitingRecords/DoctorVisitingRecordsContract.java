/*
 * Defines how the visiting-records screen fetches a user's reservations: the view asks the
 * presenter, which calls the model, and the filtered list returns through initAdapter.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.doctorVisitingRecords;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ExpertResetvationBean;

import java.util.List;
import java.util.Map;

public interface DoctorVisitingRecordsContract {

    interface Model {
        /**
         * The model delivers the raw response body as a String to the subscriber; parsing is left
         * to the caller.
         */
        void  reservationMeList(BaseSubscriber<String> subscriber,Map<String, String> map);

    }

    interface View extends BaseView {
        void  initAdapter(List<ExpertResetvationBean.ListBean> listBeans);
        void  getData();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void reservationMeList( Map<String, String> map);
    }
}

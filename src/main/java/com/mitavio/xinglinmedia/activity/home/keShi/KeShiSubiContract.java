/*
 * Defines the department screen's contract. The view covers setup, the doctor request and its
 * success callback. The presenter has one method, getDoctors, which takes the query parameters.
 */
package com.mitavio.xinglinmedia.activity.home.keShi;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.RecommendDoctorBean;

import java.util.Map;

public interface KeShiSubiContract {
    interface View extends BaseView {
        void getIntentValue();
        void initRecycler();
        void initBanner();
        void getDoctors();
        void getDoctorsSuccess(RecommendDoctorBean recommendDoctorBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Package-private abstract, so an implementation has to be in this package.
         */
        abstract void getDoctors(Map<String, String> params);
    }
}

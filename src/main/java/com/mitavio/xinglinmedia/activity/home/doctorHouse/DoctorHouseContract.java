/*
 * Declares the doctor-list screen's view callbacks and presenter calls: getDoctorsListener builds
 * a request for one page number, while getDoctors sends an already-built parameter map.
 */
package com.mitavio.xinglinmedia.activity.home.doctorHouse;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.FamousDoctorBean;

import java.util.Map;

public interface DoctorHouseContract {
    interface View extends BaseView{
        void getDoctorsSuccess(FamousDoctorBean bean);

        void getDoctorsFail();
    }

    abstract class Presenter extends BasePresenter<View>{
        abstract void getDoctorsListener(int pager);
        abstract void getDoctors(Map<String, String> map);
    }
}

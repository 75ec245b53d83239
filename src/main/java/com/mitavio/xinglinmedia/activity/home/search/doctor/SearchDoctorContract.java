/*
 * MVP contract for the doctor search screen. The Presenter sends doctor and department requests
 * built from string maps and returns parsed beans through getDoctorsSuccess and
 * getDepartmentSuccess. The View also covers reading the intent, list setup, and the header and
 * filter setup steps.
 */
package com.mitavio.xinglinmedia.activity.home.search.doctor;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.DepartmentBean;
import com.mitavio.xinglinmedia.bean.SearchDoctorDetailsBean;

import java.util.Map;

public interface SearchDoctorContract {
    interface View extends BaseView{
        void getIntentValue();

        void initRecycler();

        void getDoctors();

        void getDoctorsSuccess(SearchDoctorDetailsBean bean);

        void initHeader(String[] title);
        /**
         * 初始化筛选
         */
        void initFilter();

        void initKeShi(String[] hospitalNames);

        void initDiQu();

        void initPaiXu();

        void getDepartmentSuccess(DepartmentBean b);
    }
    /**
     * These abstract methods are package-private, so they can be called only within this package.
     */
    abstract class Presenter extends BasePresenter<View>{

        abstract void getDoctors(Map<String, String> map);

        abstract void getDepartmentListener();

        abstract void getDepartment(Map<String, String> map);
    }
}

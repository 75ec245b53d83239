/*
 * MVP contract for the hospital search screen. The View reads its intent, sets up its list, header
 * and filters, and asks for hospitals. The Presenter's package-private getHospitals sends a
 * parameter map and answers through getHospitalsSuccess.
 */
package com.mitavio.xinglinmedia.activity.home.search.hospital;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.SearchHospitalBean;

import java.util.Map;

public interface SearchHospitalContract {
    interface View extends BaseView{
        void getIntentValue();

        void initRecycler();

        void initHeader();

        void initDiqu();

        void initPaixu();

        void initShaixuan();

        void getHospitalsSuccess(SearchHospitalBean b);

        void getHospitals();
    }
    abstract class Presenter extends BasePresenter<View>{

        abstract void getHospitals(Map<String, String> map);
    }
}

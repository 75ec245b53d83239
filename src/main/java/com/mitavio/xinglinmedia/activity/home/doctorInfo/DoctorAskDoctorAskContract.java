/*
 * Pairs the profile screen's view callbacks with its presenter. The presenter's onStart triggers
 * getIntentValue on the view, which supplies the id to getDoctorDetailsListener. That builds the
 * request and calls getDoctorDetails, whose result comes back through getDoctorDetailsSuccess.
 */
package com.mitavio.xinglinmedia.activity.home.doctorInfo;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.DoctorDetailsBean;

import java.util.Map;

public interface DoctorAskDoctorAskContract {
    interface View extends BaseView {
        void getIntentValue();

        void initTagDoctorTitle(String[] strs);

        void initRecyclerBtn();

        void initRecyclerDate();

        void initRecyclerEvaluate();

        void initTagFlowLayout(String[] strs);

        void getDoctorDetailsSuccess(DoctorDetailsBean bean);

        void initTimes(DoctorDetailsBean.DataBean bean);

        void sharePop();

    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getDoctorDetailsListener(String postId);

        abstract void getDoctorDetails(Map<String, String> objectMap);

    }
}

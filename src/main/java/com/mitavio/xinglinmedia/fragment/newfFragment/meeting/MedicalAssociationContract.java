/*
 * Pairs the medical association screen's view callbacks with its presenter. Each presenter
 * *Listener method builds a parameter map and passes it to getBanner, getRecDepartment or
 * getMeeting. Each parsed response comes back through the matching get*Success method on the view.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.meeting;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.HomeBannerBean;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;

import java.util.Map;

public interface MedicalAssociationContract {

    interface View extends BaseView {
        void initUserType();

        /**
         * 初始化科室医师圈
         */
        void initDoctorCircle();

        /**
         * 初始化 会议
         */
        void initMeeting();

        /**
         * 初始化 视频
         */
        void initVideo();

        void requestVideoListener();

        void getBannerSuccess(HomeBannerBean bean);

        void getRecDepartmentSuccess(RecDepartmentBean bean);
        void getMeetingSuccess(KePuDetailsBean bean);
    }

    /**
     * The abstract methods are package-private, so only classes in this package can call them,
     * such as the fragment calling the *Listener methods when retrying.
     */
    abstract class Presenter extends BasePresenter<View> {

        abstract void getBannerListener();
        abstract void getRecDepartmentListener();
        abstract void getMeetingListener();

        abstract void getBanner(Map<String,String> map);
        abstract void getRecDepartment(Map<String,String> map);
        abstract void getMeeting(Map<String,String> map);
    }
}

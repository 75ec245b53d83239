/*
 * Groups the MVP pieces for the expert details page: the View callbacks the activity implements,
 * the Model's two network calls, each reporting through a supplied subscriber, and an abstract
 * Presenter bound to that View. The presenter methods are package-private, so only classes in this
 * package can call or implement them.
 */
package com.mitavio.xinglinmedia.activity.doctorExpertDetails;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;

import java.util.Map;

/**
 *
 * 医生专家信息
 *
 */

public interface DoctorExpertDetailsContract {

    interface View extends BaseView {

        void appBarScoll();//滑动

        void initMagicIndicator(); // 初始化节点导航栏

        void initViewPager();  //初始化viewpager

        void initFragment(); //初始化fragment

        void getCareAbout();

        void careAbout();//关注

        void careAboutSuccess();

        void isCareAbout(boolean isCare);

        void getData();
    }

    interface Model {

        /**
         * Fetches the follow list of the user named in the map.
         */
        void myCareAbout(BaseSubscriber<String> subscriber, Map<String, String> map);

        /**
         * Sends a follow or unfollow request described by the map.
         */
        void careaboutBlog(BaseSubscriber<String> subscriber, Map<String, String> map);

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * careaboutuId is the expert to look for in the returned follow list.
         */
        abstract void myCareAbout(Map<String, String> map, String careaboutuId);

        abstract void careaboutBlog(Map<String, String> map);

    }
}

/*
 * Defines the MVP contract for the doctor page: the model issues the two follow-related requests
 * into a String subscriber, the presenter wraps them, and the view exposes the callbacks and setup
 * steps the presenter drives.
 */
package com.mitavio.xinglinmedia.activity.DoctorDetails;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;

import java.util.Map;

/**
 * 医生详情
 */

public interface DoctorDetailsContract {

    /**
     * Both calls report through the supplied subscriber; params carry the form fields of the
     * request.
     */
    interface Model {
        /**
         * 我关注的接口
         */
        void myCareAbout(BaseSubscriber<String> baseSubscriber, Map<String, String> params);

        /**
         * 关注的接口
         */
        void careaboutBlog(BaseSubscriber<String> baseSubscriber, Map<String, String> params);

    }

    /**
     * Callbacks the presenter invokes; isCareAbout receives the computed follow status.
     */
    interface View extends BaseView {
        /**
         * 加载关注状态
         */
        void getData();

        /*是否已关注*/
        void isCareAbout(boolean isCare);

        /*获取关注状态*/
        void getCareAbout();

        /*完成关注功能*/
        void careAbout();

        /*关注操作成功*/
        void careAboutSuccess();


        /**
         * 初始化viewpager
         */
        void initViewPager();

        /**
         * 初始化fragment
         */
        void initFragment();

        /**
         * AppBar滚动监听
         */
        void appBarScoll();
    }

    /**
     * Presenter bound to the View above; myCareAbout also takes the id to look for in the follow
     * list.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 我关注的接口
         */
        abstract void myCareAbout(Map<String, String> params, String clickUid);

        /**
         * 关注的接口
         */
        abstract void careaboutBlog(Map<String, String> params);


    }
}

/*
 * Defines the home screen's three layers. The View takes setup calls plus parsed banner,
 * article-list and unread-message results. The Presenter declares loaders that take request
 * parameter maps, alongside parameterless Listener variants. The Model runs the two banner
 * requests and passes raw String responses to a subscriber. HomeFragment implements the View and
 * HomeModel the Model.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.home;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.HomeBannerBean;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;

import java.util.List;
import java.util.Map;

public interface HomeContract {
    /**
     * Banner callbacks receive the full bean, and the View builds image URLs from it itself.
     */
    interface View extends BaseView{
        //初始化轮播图
        void initBanner(List<String> data);
        //初始化Button
        void initBtn();
        //初始化轮播图2
        void initBanner2(List<String> data);
        //初始化科普列表
        void initNormal();
        //获取轮播图1的图片地址
        void getBannerSuccess1(HomeBannerBean bean);
        //获取轮播图2的图片地址
        void getBannerSuccess2(HomeBannerBean bean);
        //获取科普集合
        void getMedicalConsultListSuccess(KePuDetailsBean bean);
        //获取未读消息
        void getMessageSizeSuccess(boolean has);

    }
    /**
     * The abstract methods are package-private, so an implementing subclass must sit in this
     * package.
     */
    abstract class Presenter extends BasePresenter<View>{
        //获取轮播图1的内容
        abstract void getBanner1(Map<String, String> params);
        //获取轮播图2的内容
        abstract void getBanner2(Map<String, String> params);
        //获取轮播图1图片的监听事件
        abstract void getBannerListener1();
        //获取轮播图2图片的监听事件
        abstract void getBannerListener2();
        //获取科普信息的监听事件
        abstract void getMedicalConsultListListener();
        //获取科普信息
        abstract void getMedicalConsultList(Map<String, String> params);
        //获取是否有未读消息
        abstract void getMessageSize(Map<String, String> params);
        //获取未读消息
        abstract void getMessageSizeListener(String uid);

    }
    //数据层api
    interface Model{
        //获取轮播图1的图片地址
        void getBanner1(BaseSubscriber<String> subscriber,Map<String, String> params);
        //获取轮播图2的图片地址
        void getBanner2(BaseSubscriber<String> subscriber,Map<String, String> params);
    }
}

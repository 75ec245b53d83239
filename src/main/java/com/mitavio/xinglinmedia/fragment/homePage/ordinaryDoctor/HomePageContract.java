package com.mitavio.xinglinmedia.fragment.homePage.ordinaryDoctor;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ExpertlistBean;
import com.mitavio.xinglinmedia.bean.NotifyBean;

import java.util.List;
import java.util.Map;

/**
 * 首页契约类
 */
public interface HomePageContract {
    /**
     * Presenter methods are package-private, so only classes in this package call them. Each takes
     * the request map that carries "uid".
     */
    abstract class Presenter extends BasePresenter<View> {
        abstract void getNormalHomePage(Map<String, String> map);
        abstract void getNotify(Map<String, String> map);
        abstract void getSysMsg(Map<String, String> map);
    }
    interface Model {
        void getNormalHomePage(BaseSubscriber<String> subscriber, Map<String, String> map);
        void getNotify(BaseSubscriber<String> subscriber, Map<String, String> map);
        void getSysMsg(BaseSubscriber<String> subscriber, Map<String, String> map);
    }
    interface View extends BaseView {
        /**
         * doctorList is index-aligned with departmentListBeans: entry i holds the experts whose
         * department ID equals that of department i.
         */
        void initAdapter(List<ExpertlistBean.DepartmentListBean> departmentListBeans, List<List<ExpertlistBean.ExpertListBean>> doctorList);
        void getData();
        void onItemSelect(List<ExpertlistBean.ExpertListBean> list);
        void initViewPager(List<ExpertlistBean.ExpertListBean> viewList);
        void onScoll();
        void messageRightAnimation();
        void layoutMangerSetting();
        void marqueeViewSetting(NotifyBean data);
        void setMessageSetting(String msg);
    }
}

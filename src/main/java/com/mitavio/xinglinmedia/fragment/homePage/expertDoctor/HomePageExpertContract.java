package com.mitavio.xinglinmedia.fragment.homePage.expertDoctor;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ExpertResetvationBean;
import com.mitavio.xinglinmedia.bean.NotifyBean;

import java.util.List;
import java.util.Map;

public interface HomePageExpertContract {

    interface Model {
        void reservationMeList(BaseSubscriber<String> subscriber, Map<String, String> map);

        /*当前详细登陆用户通知*/
        void getNotify(BaseSubscriber<String> subscriber, Map<String, String> map);

        void getSysMsg(BaseSubscriber<String> subscriber, Map<String, String> map);
    }


    interface View extends BaseView {
        void initAdapter(List<List<ExpertResetvationBean.ListBean>> list );
        void marqueeViewSetting(NotifyBean bean );
        void messageRightAnimation();
        void setMessageSetting(String num );
        void getData();
    }

    abstract class Presenter extends BasePresenter<HomePageExpertContract.View> {

        abstract void reservationMeList(Map<String, String> map);

        abstract void getNotify(Map<String, String> map);

        abstract void getSysMsg(Map<String, String> map);
    }
}

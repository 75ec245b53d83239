/*
 * Declares the model, view and presenter roles for the follow list screen. Compared with the fans
 * contract, it adds getCareAboutBlog to both the model and the presenter. The presenter packs
 * parameters into maps, and the model runs each request with the given BaseSubscriber. Results
 * reach the view through the callbacks declared here.
 */
package com.mitavio.xinglinmedia.fragment.mine.follow;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.FansBean;
import com.mitavio.xinglinmedia.bean.MyCareAboutBean;

import java.util.Map;

public interface FollowContract {
    interface Model{

        void getMyCareAbout(BaseSubscriber<String> subscriber, Map<String, String> map);

        void getCareAboutMe(BaseSubscriber<String> subscriber, Map<String, String> map);

        void getCareAboutBlog(BaseSubscriber<String> subscriber, Map<String, String> map);

        void careaboutBlog(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    interface  View extends BaseView {
        void getIntValue();

        void getMyCareSuccess(MyCareAboutBean myCareAboutBean);

        void getFansSuccess(FansBean fansBean);

        void careAboutSuccess();

        void refresh();
    }
    abstract class Presenter extends BasePresenter<View> {
        abstract void onDataListener(String uid);

        /**
         * s becomes the careabout value in the request map built by FollowPresenter.
         */
        abstract void onCareAboutBlogListener(String uid, String careaboutuid, String s);

        abstract void getMyCareAbout(Map<String, String> map);

        abstract void getCareAboutMe(Map<String, String> map);

        abstract void getCareAboutBlog(Map<String, String> map);

        abstract void careaboutBlog(Map<String, String> map);
    }
}

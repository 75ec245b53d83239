/*
 * Declares the model, view and presenter roles for the fans list screen. The presenter builds
 * request maps and hands the model one BaseSubscriber per call. The model delivers each result
 * back through that subscriber, which then calls the matching view callback.
 */
package com.mitavio.xinglinmedia.fragment.mine.fans;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.FansBean;
import com.mitavio.xinglinmedia.bean.MyCareAboutBean;

import java.util.Map;

public interface FansContract {
    interface Model{

        void getMyCareAbout(BaseSubscriber<String> subscriber, Map<String, String> map);

        void getCareAboutMe(BaseSubscriber<String> subscriber, Map<String, String> map);

        void careaboutBlog(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    interface  View extends BaseView {
        /**
         * FansPresenter.onStart calls this to build the list adapter and refresh listener, before
         * any data callback can reach the view.
         */
        void getIntValue();

        void getMyCareSuccess(MyCareAboutBean myCareAboutBean);

        void getFansSuccess(FansBean fansBean);

        void careAboutSuccess();

        void refresh();
    }
    abstract class Presenter extends BasePresenter<View> {
        abstract void onDataListener(String uid);

        abstract void onCareAboutBlogListener(String uid, String careaboutuid, String s);

        abstract void getMyCareAbout(Map<String, String> map);

        abstract void getCareAboutMe(Map<String, String> map);

        abstract void careaboutBlog(Map<String, String> map);
    }
}

/*
 * Declares the model, view and presenter roles for the expert list screen. The presenter drives
 * the view's setup and passes the loaded lists back through getExpertListSuccess. The model only
 * issues the request and reports to a BaseSubscriber.
 */
package com.mitavio.xinglinmedia.activity.metting.expertList;

import android.content.Context;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ExpertlistBean;

import java.util.List;
import java.util.Map;

public interface ExpertListContract {

    interface Model {
        void getExpertList(BaseSubscriber<String> baseSubscriber, Map<String, String> map);
    }

    interface View extends BaseView {
        void initLeftRecycler();

        void initRightRecycler();

        Context getContext();

        void getExpertListSuccess(List<ExpertlistBean.DepartmentListBean> departmentListBeans, List<ExpertlistBean.ExpertListBean> doctorList);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getExpertList(Map<String, String> map);

        /**
         * Takes the user id, which the presenter wraps in a request map before calling
         * getExpertList.
         */
        abstract void getExpertListListener(String uid);
    }
}

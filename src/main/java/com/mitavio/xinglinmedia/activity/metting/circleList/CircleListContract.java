/*
 * Pairs the department list screen with its presenter: the view builds its grid and receives the
 * fetched departments, and the presenter loads them.
 */
package com.mitavio.xinglinmedia.activity.metting.circleList;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;

import java.util.Map;

public interface CircleListContract {

    interface View extends BaseView {
        void initRecycler();

        void getRecDepartmentSuccess(RecDepartmentBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Builds the fixed request parameters and hands them to getRecDepartment.
         */
        abstract void getRecDepartmentListener();

        abstract void getRecDepartment(Map<String, String> map);
    }
}

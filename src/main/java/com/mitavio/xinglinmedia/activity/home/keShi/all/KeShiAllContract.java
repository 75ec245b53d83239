/*
 * Defines the all-departments contract. The view covers setup, intent reading and the department
 * callback. The presenter builds a query from a hospital id and sends a prepared parameter map.
 */
package com.mitavio.xinglinmedia.activity.home.keShi.all;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.DepartmentsBean;

import java.util.Map;

public interface KeShiAllContract {
    interface View extends BaseView {
        void getIntentValue();

        void initRecycler();

        void getDepartmentSuccess(DepartmentsBean departmentsBean);

    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getDepartmentListener(String hid);

        /**
         * getDepartmentListener builds the map and then calls this method.
         */
        abstract void getDepartment(Map<String, String> params);
    }
}

/*
 * Declares the view calls for the add-department screen: building two list adapters, reading
 * intent values and setting a result. Model and Presenter add nothing.
 */
package com.mitavio.xinglinmedia.activity.addDepartment;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface addDepartmentContract {
    interface Model {

    }

    interface View extends BaseView {
        //初始化adapter
        void initUserAdapter();

        void initOtherAdapter();

        //获取intent
        void getIntentValue();

        void setResult();

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}

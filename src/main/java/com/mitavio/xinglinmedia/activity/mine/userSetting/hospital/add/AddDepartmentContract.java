/*
 * Pairs the add-department screen with its presenter: the presenter sends a request map, and the
 * view applies intent values, builds the map and reacts to success.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.add;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

import java.util.Map;

public interface AddDepartmentContract {
    abstract class Presenter extends BasePresenter<View> {
        abstract void addDepartment(Map<String, String> map);
    }

    interface View extends BaseView{
        void getIntentValue();
        void addDepartment();
        void addDepartmentSuccess();
    }
}

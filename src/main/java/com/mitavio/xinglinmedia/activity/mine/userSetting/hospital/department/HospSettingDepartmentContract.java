/*
 * Contract for the department list screen: the presenter adds nothing to its base, and the view
 * only builds its list.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.department;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface HospSettingDepartmentContract {
    abstract class Presenter extends BasePresenter<View> {}

    interface View extends BaseView{
        void initRecycler();
    }
}

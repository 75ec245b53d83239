/*
 * Presenter for the department list; its only work is asking the view to build the list on start.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.department;

import com.mitavio.xinglinmedia.NormalModel;

public class HospSettingDepartmentPresenter extends HospSettingDepartmentContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        getView().initRecycler();
    }
}

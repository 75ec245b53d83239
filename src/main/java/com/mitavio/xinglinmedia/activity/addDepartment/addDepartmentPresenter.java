/*
 * On start it only asks the view to read its intent values; initData, which the constructor runs,
 * is empty.
 */
package com.mitavio.xinglinmedia.activity.addDepartment;

public class addDepartmentPresenter extends addDepartmentContract.Presenter {
    public addDepartmentPresenter() {
        initData();
    }

    @Override
    protected void onStart() {
        getView().getIntentValue();//获取intent
    }

    private void initData() {

    }
}

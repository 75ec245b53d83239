/*
 * On start, asks the view to load its list data; initData also sets up the list itself.
 */
package com.mitavio.xinglinmedia.activity.mine.medicalRecords;

public class MedicalRecordsPresenter extends MedicalRecordsContract.Presenter{

    @Override
    protected void onStart() {
        getView().initData();
    }
}

/*
 * Declares the case-records screen's view callbacks, which its presenter drives; the presenter and
 * model parts add no members.
 */
package com.mitavio.xinglinmedia.activity.mine.medicalRecords;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface MedicalRecordsContract {
    interface View extends BaseView{
        void initRecycler();
        void initData();
    }

    abstract class Presenter extends BasePresenter<View>{

    }

    interface Model{

    }
}

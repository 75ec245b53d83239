/*
 * Declares the study-record screen's roles; the only call is the view's initRecycler, and the
 * model and presenter are empty.
 */
package com.mitavio.xinglinmedia.activity.mine.balance.study;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface StudyRecordContract {

    interface Model {
    }

    abstract class Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void initRecycler();
    }
}

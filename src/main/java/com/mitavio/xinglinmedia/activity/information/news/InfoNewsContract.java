/*
 * MVP contract for the InfoNews screen. Its View only declares initData, and Model and Presenter
 * add nothing.
 */
package com.mitavio.xinglinmedia.activity.information.news;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface InfoNewsContract {
    interface Model{

    }
    interface View extends BaseView{
        void initData();
    }
    abstract class Presenter extends BasePresenter<View>{

    }
}

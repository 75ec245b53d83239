/*
 * Declares the roles for a details list screen, where the view receives a list of beans through
 * initAdapter to fill its recycler.
 */
package com.mitavio.xinglinmedia.fragment.information.infoDetails;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.InformationBean;

import java.util.List;

public interface InfoDetailsContract{
    //View
    interface View extends BaseView{
        void initAdapter(List<InformationBean> data);
    }
    interface Model{}
    abstract class Presenter extends BasePresenter<View>{}
}

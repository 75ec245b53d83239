/*
 * Declares the view, model and presenter roles for the information screen; the presenter hands two
 * bean lists to the view, which then builds its child pages, tab indicator and pager.
 */
package com.mitavio.xinglinmedia.fragment.information;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.InformationBean;

import java.util.List;

public interface InformationContract{
    //View
    interface View extends BaseView{
        void getData(List<InformationBean> userList, List<InformationBean> otherList);
        void initMagicIndicator();
        void initViewPager();
        void initFragment();
    }
    interface Model{}
    abstract class Presenter extends BasePresenter<View>{}
}

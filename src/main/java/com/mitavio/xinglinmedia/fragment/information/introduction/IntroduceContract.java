/*
 * Declares the roles for an introduction screen whose view is set up by getSerializableValue,
 * builds a doctor list and fills its texts and images from one summary detail bean.
 */
package com.mitavio.xinglinmedia.fragment.information.introduction;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.XlSummaryDetailBean;

public interface IntroduceContract{
    //View
    interface View extends BaseView{
        void getSerializableValue();
        void initRecyclerView();
        void initData(XlSummaryDetailBean bean);
    }
    interface Model{}
    abstract class Presenter extends BasePresenter<View>{}
}

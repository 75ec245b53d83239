/*
 * Pairs the logistics view, whose one duty is building its list, with a presenter base bound to
 * it.
 */
package com.mitavio.xinglinmedia.activity.mine.orderBuy.logistics;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface LogisticsContract {

    interface  View extends BaseView {
        //初始化列表
        void initRecycler();

    }
    abstract class Presenter extends BasePresenter<View> {

    }
}

/*
 * Contract for the editable service/product screen: the view exposes two setup steps, and the
 * presenter base is bound to that view type with no operations of its own.
 */
package com.mitavio.xinglinmedia.activity.mine.product.company;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface ServiceProductCanEditContract {
    interface View extends BaseView{
        void initViewPager();
        void initMagicIndicator();
    }
    abstract class Presenter extends BasePresenter<View>{

    }
}

/*
 * Pairs the service/product screen with a presenter that sets up its pager and tab indicator.
 */
package com.mitavio.xinglinmedia.activity.mail.service;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

/**
 * 类的简要描述:   服务项目与产品设备
 */

public interface ServiceProductContract {

    abstract class Presenter extends BasePresenter<View> {
    }

    /**
     * Callbacks the presenter makes on the activity; initViewPager is expected before
     * initMagicIndicator.
     */
    interface View extends BaseView {
        void initViewPager();

        void initMagicIndicator();
    }

}

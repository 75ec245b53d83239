/*
 * Declares the three roles of the category-tab screen. The presenter fetches the category titles,
 * and the model runs the request with a subscriber and a parameter map. The view builds the tab
 * indicator, the pager and the child fragments once the titles arrive.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.KePuTitleBean;

import java.util.Map;

public interface KePuContract {

    abstract class Presenter extends BasePresenter<View> {
        abstract void getKePuTitle(Map<String, String> map);

        abstract void getKePuTitleListener();

    }

    interface Model {
        void getKePuTitle(BaseSubscriber<String> subscriber,
                          Map<String, String> map);
    }

    interface View extends BaseView {

        void initMagicIndicator();

        void initViewPager();

        void initFragment();

        void getTitleSuccess(KePuTitleBean bean);
    }

}

/*
 * Declares the MVP contract for the appointment list screen: the view builds its tab indicator,
 * fragments and pager, while model and presenter add nothing.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface AppointmentContract {

    interface View extends BaseView {
        void initMagicIndicator();

        void initFragment();

        void initViewPager();

    }

    interface Model {

    }

    abstract class Presenter extends BasePresenter<AppointmentContract.View> {

    }
}

/*
 * MVP contract for the reservations screen: the view's two setup steps, an empty model and an
 * abstract presenter.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.reservations;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface ReservationsContract {
    interface View extends BaseView {
        void getIntentValue();
        void initRecycler();
    }
    interface Model {

    }
    abstract class Presenter extends BasePresenter<View> {

    }
}

/*
 * Empty model, presenter and view for the appointment screen; nothing is added to BasePresenter or
 * BaseView.
 */
package com.mitavio.xinglinmedia.activity.metting.appointment;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface AppointmentContract {
    interface Model {

    }

    abstract class Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {

    }

}

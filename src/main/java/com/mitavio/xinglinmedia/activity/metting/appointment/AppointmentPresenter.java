/*
 * Presenter for the appointment screen; onStart does nothing.
 */
package com.mitavio.xinglinmedia.activity.metting.appointment;

public class AppointmentPresenter extends AppointmentContract.Presenter {
    @Override
    protected void onStart() {

    }

}

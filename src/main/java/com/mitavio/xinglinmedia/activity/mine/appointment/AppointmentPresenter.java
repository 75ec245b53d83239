/*
 * Presenter for the appointment list; its onStart hook does nothing.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment;

public class AppointmentPresenter extends AppointmentContract.Presenter {



    @Override
    protected void onStart() {

    }




}

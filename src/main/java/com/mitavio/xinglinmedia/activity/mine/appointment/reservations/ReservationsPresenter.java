/*
 * On start, reads the intent into the view and then builds its list, in that order.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.reservations;

public class ReservationsPresenter extends ReservationsContract.Presenter {
    @Override
    protected void onStart() {
        getView().getIntentValue();
        getView().initRecycler();
    }
}

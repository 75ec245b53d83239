/*
 * Empty model; the screen loads no data of its own.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.reservations;

public class ReservationsModel implements ReservationsContract.Model {
}

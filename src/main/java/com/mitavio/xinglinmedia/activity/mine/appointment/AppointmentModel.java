/*
 * Empty model for the appointment contract; it holds no data.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment;

public class AppointmentModel implements AppointmentContract.Model {
}

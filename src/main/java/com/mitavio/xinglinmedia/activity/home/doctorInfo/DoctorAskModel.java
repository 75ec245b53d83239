/*
 * Holds no fields or methods; the presenter uses NormalModel for its requests.
 */
package com.mitavio.xinglinmedia.activity.home.doctorInfo;

public class DoctorAskModel {

}

/*
 * Empty model class for the doctor introduction screen.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorIntroduction;

public class DoctorIntroductionModel {
}

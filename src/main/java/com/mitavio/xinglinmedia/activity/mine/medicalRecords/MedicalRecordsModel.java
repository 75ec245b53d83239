/*
 * Declares an empty class with no fields or methods.
 */
package com.mitavio.xinglinmedia.activity.mine.medicalRecords;

public class MedicalRecordsModel {

}

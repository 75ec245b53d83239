/*
 * A class with no fields or methods, in the study-record package.
 */
package com.mitavio.xinglinmedia.activity.mine.balance.study;

public class StudyRecordModel {
}

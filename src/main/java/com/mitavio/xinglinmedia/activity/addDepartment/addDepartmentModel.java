/*
 * Declares no fields or methods, so it holds no data or behaviour.
 */
package com.mitavio.xinglinmedia.activity.addDepartment;

public class addDepartmentModel {
}

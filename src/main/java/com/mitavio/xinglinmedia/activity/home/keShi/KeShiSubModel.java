/*
 * Declares an empty class with no fields or methods.
 */
package com.mitavio.xinglinmedia.activity.home.keShi;

public class KeShiSubModel {
}

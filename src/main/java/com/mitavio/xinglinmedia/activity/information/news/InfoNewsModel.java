/*
 * Empty class with no fields or methods.
 */
package com.mitavio.xinglinmedia.activity.information.news;

public class InfoNewsModel {
}

/*
 * Empty class with no fields or methods.
 */
package com.mitavio.xinglinmedia.activity.home.search;

public class SearchModel {
}

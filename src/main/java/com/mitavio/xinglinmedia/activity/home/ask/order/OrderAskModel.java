/*
 * Empty class with no members; the order presenter sends its requests through NormalModel instead.
 */
package com.mitavio.xinglinmedia.activity.home.ask.order;

public class OrderAskModel {
}

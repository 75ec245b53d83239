/*
 * Holds no data or behaviour for the web screen.
 */
package com.mitavio.xinglinmedia.activity.webActivity;

public class WebModel{
}

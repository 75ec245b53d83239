/*
 * Holds two string keys that name the login and user-update events.
 */
package com.mitavio.xinglinmedia.constants;

public class EventConstants {
    public static final String LOGIN_KEY = "unLogin";

    public static final String UPDATE_USER = "UPDATE_USER";
}

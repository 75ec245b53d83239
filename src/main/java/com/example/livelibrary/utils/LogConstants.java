/*
 * Strings for live log lines: DIV separates fields, the ACTION_ constants name room and video
 * actions, and STATUS holds the outcome word.
 */
package com.example.livelibrary.utils;

/**
 * 直播日志中用到的动作名和分隔符
 */
public class LogConstants {
    public static final String DIV = " | ";

    public static final String ACTION_HOST_QUIT_ROOM = "host quit room";
    public static final String ACTION_VIEWER_ENTER_ROOM = "viewer enter room";
    public static final String ACTION_VIEWER_SHOW = "viewer show video";
    public static final String ACTION_VIEWER_UNSHOW = "viewer unshow video";

    public static class STATUS {
        public static final String SUCCEED = "succeed";
    }
}

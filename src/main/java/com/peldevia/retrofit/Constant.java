/*
 * Holds two string keys whose values equal their own names.
 */
package com.peldevia.retrofit;

public class Constant {
    public static final String DOWNLOAD
            = "DOWNLOAD";

    public  static final String DOWNLOAD_URL
            = "DOWNLOAD_URL";
}

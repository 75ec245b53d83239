package com.mitavio.xinglinmedia.util;

import android.content.Context;

import com.example.core.utils.NetworkUtils;

public class NetworkUtil {

    /**
     * Whether a network is connected now.
     */
    public static boolean CheckConnection(Context context) {
        // context is not read; core's NetworkUtils decides on its own.
        return NetworkUtils.isConnected();
    }
}

/*
 * Checks connectivity through the application context that Util holds.
 */
package com.example.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Whether a network is connected now.
     */
    public static boolean isConnected() {
        // Util.init must have run first, or getContext returns null.
        ConnectivityManager manager = (ConnectivityManager) Util.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as not connected.
        return info != null && info.isConnected();
    }
}

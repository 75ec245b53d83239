/* Stand-in for the Umeng share / sign-in SDK (not served here): only what this app calls. No platform app is reachable, so nothing is shared and no sign-in completes. */
package com.umeng.socialize.utils;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}

package com.example.core.utils;

import android.content.Context;

import java.math.BigDecimal;

/**
 * Holds the application context for the utils that need one (set once by the Application), and
 * formats amounts.
 */
public class Util {

    private static Context sContext;

    public static void init(Context context) {
        // Only the application context is kept, so no activity is held. getContext() returns null
        // before init.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * "12.5" gives "12.50": two decimals, rounded half up.
     */
    public static String getFloatDotStr(String number) {
        // number must be a decimal string: "2.345" gives "2.35". null throws NullPointerException
        // and "abc" throws NumberFormatException.
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

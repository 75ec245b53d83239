/*
 * Works on the shortest decimal text of each double: Double.toString feeds BigDecimal, the sum,
 * difference or product is exact, and only the result goes back to double. So sub(1.0, 0.9) gives
 * 0.1 rather than 0.09999999999999998.
 */
package com.mitavio.xinglinmedia.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices (plain double sums drift, e.g. 0.1 + 0.2).
 */
public class CalculateUtils {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}

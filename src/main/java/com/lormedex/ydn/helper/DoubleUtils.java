/*
 * Multiplies decimals through BigDecimal, so values are combined by their decimal text rather than
 * by binary approximations.
 */
package com.lormedex.ydn.helper;

import java.math.BigDecimal;

/**
 * 精确的小数运算，避免 double 直接相乘的误差，例如 0.1 × 3 得 0.3
 */
public class DoubleUtils {

    public static double mul(Double v1, Double v2) {
        // Double.toString gives the shortest decimal text, e.g. 0.1 stays "0.1". A null argument
        // throws NullPointerException when it is unboxed.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }
}

/*
 * Converts dp to pixels rounded to the nearest integer, e.g. 10dp at density 2.75 gives 27.5 + 0.5
 * = 28.
 */
package com.galririx.cloudgamesdk.util;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DensityUtils {

    public static int toPixels(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Converts dp to whole pixels using the system display density.
 */
package app.banner.util;

import android.content.res.Resources;

/**
 * 轮播控件用的尺寸换算，按系统屏幕密度
 */
public class DensityUtil {

    public static int dp(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

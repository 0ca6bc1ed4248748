/*
 * Returns the current display width in pixels from the context's resources. The private
 * constructor plus INSTANCE give one holder object, while the method itself stays static.
 */
package com.base.utils;

import android.content.Context;

/**
 * desc   : 屏幕工具（Java 用 INSTANCE 调用，Kotlin 直接静态调用）
 */
public final class ScreenUtil {

    public static final ScreenUtil INSTANCE = new ScreenUtil();

    private ScreenUtil() {}

    /**
     * 屏幕宽度（像素）
     */
    public static int getDisplayMetricsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Writes debug log lines under one tag, but only when a published EasyConfig has logging enabled;
 * otherwise calls do nothing.
 */
package com.base.https;

import android.util.Log;

/**
 * desc   : 日志打印，只在 EasyConfig 开启日志时输出
 */
public final class Logger {

    private static final String TAG = "EasyHttp";

    public static void d(String msg) {
        EasyConfig config = EasyConfig.getInstance();
        if (config != null && config.isLogEnabled()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}

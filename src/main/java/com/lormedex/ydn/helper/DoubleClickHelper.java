/*
 * Detects a second call within 1.5 seconds of the previous one. It uses a single static timestamp
 * shared by every caller in the process.
 */
package com.lormedex.ydn.helper;

import android.os.SystemClock;

/**
 * 双击判断，例如按两次返回键退出
 */
public final class DoubleClickHelper {

    /** 两次点击的最长间隔 */
    private static final long TIME = 1500;

    private static long lastClickTime;

    /**
     * 距上次调用不超过 1.5 秒时返回 true
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = lastClickTime != 0 && now - lastClickTime <= TIME;
        // After a detected double click the timestamp resets to 0, so a third quick call starts
        // over. For example, calls at uptime 1000, 2000 and 2500 ms give false, true, false.
        lastClickTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}

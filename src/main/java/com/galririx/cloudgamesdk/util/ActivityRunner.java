package com.galririx.cloudgamesdk.util;

import android.app.Activity;

/**
 * 在 Activity 的 UI 线程上执行任务
 */
public class ActivityRunner {

    public static void runOnUiThread(Activity activity, Runnable task) {
        activity.runOnUiThread(task);
    }
}

/*
 * Wraps releasePointerCapture on the controller's target view in a Runnable, so the call can be
 * queued on the view's thread. View.releasePointerCapture exists from API 26.
 */
package com.galririx.cloudgamesdk.view;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * 在 UI 线程释放目标 View 的指针捕获（API 26+）
 */
@TargetApi(Build.VERSION_CODES.O)
public class ReleaseCaptureRunnable implements Runnable {
    public final CloudGameController controller;

    public ReleaseCaptureRunnable(CloudGameController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.getTargetView().releasePointerCapture();
    }
}

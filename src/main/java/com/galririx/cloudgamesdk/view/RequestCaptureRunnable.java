/*
 * Wraps requestPointerCapture on the controller's target view in a Runnable for queuing on the
 * view's thread. While capture holds, events go to the view's captured-pointer listener.
 */
package com.galririx.cloudgamesdk.view;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * 请求目标 View 捕获指针（API 26+），之后鼠标事件交给 PointerCaptureListener
 */
@TargetApi(Build.VERSION_CODES.O)
public class RequestCaptureRunnable implements Runnable {
    public final CloudGameController controller;

    public RequestCaptureRunnable(CloudGameController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.getTargetView().requestPointerCapture();
    }
}

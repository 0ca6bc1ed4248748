/*
 * Takes mouse events while the view holds pointer capture, and hands each one, together with the
 * controller's pointerCaptured flag, to the controller's external mouse handler. It returns
 * whether that handler consumed the event.
 */
package com.galririx.cloudgamesdk.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 指针被捕获时的鼠标事件（坐标为相对位移）交给外接鼠标处理；远端光标隐藏（pointerCaptured）时按相对移动发送
 */
public class PointerCaptureListener implements View.OnCapturedPointerListener {
    public final CloudGameController controller;

    public PointerCaptureListener(CloudGameController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onCapturedPointer(View view, MotionEvent event) {
        return controller.externalMouseController.handleMouseEvent(view, event, controller.pointerCaptured);
    }
}

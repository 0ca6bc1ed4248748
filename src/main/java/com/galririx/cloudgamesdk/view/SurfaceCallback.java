/*
 * Sets up the input controller for a SurfaceView's surface. On creation it sizes the controller to
 * the surface frame, builds the cursor view at the source resolution, turns off mouse capture,
 * touch mode and cursor visibility, enables pointer capture and sets the control model to TOUCH.
 * Later size changes update only the view size. Each step is skipped while the view has no input
 * controller.
 */
package com.galririx.cloudgamesdk.view;

import android.graphics.Rect;
import android.view.SurfaceHolder;

public class SurfaceCallback implements SurfaceHolder.Callback {
    public final RemoteDesktopView view;

    public SurfaceCallback(RemoteDesktopView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Rect rect = holder.getSurfaceFrame();
        if(RemoteDesktopView.getInputController(view)!=null) {
            // The view size is set before the cursor view is built, so any step that depends on
            // view size already sees the surface's dimensions.
            RemoteDesktopView.getInputController(view).setViewSize(rect.width(), rect.height());
            RemoteDesktopView.getInputController(view).initCursorView(RemoteDesktopView.getInputController(view).getSourceWidth(), RemoteDesktopView.getInputController(view).getSourceHeight());
            RemoteDesktopView.getInputController(view).setMouseCaptured(false);
            RemoteDesktopView.getInputController(view).setTouchMode(false);
            RemoteDesktopView.getInputController(view).setCursorVisible(false);
            RemoteDesktopView.getInputController(view).enablePointerCapture();
            RemoteDesktopView.assignControlModel(view, ControlModel.TOUCH);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if(RemoteDesktopView.getInputController(view)!=null)
            RemoteDesktopView.getInputController(view).setViewSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}

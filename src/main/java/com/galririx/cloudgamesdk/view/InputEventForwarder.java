/*
 * Receives controller events for a RemoteDesktopView and passes keyboard-visibility and
 * orientation changes on to the view's callback when one is set; touch and generic-motion events
 * are accepted and dropped.
 */
package com.galririx.cloudgamesdk.view;

import android.view.MotionEvent;
import android.view.View;

public class InputEventForwarder implements CloudGameController.ControllerListener {
    public final RemoteDesktopView view;

    public InputEventForwarder(RemoteDesktopView view) {
        this.view = view;
    }

    @Override
    public void onTouch(View v, MotionEvent event) {
    }

    @Override
    public void onGenericMotion(View vType, MotionEvent event) {
    }

    @Override
    public void onKeyboardShowChange(boolean show) {
        // The callback is read from the view on every call, so one that is set or cleared later
        // takes effect at once.
        if(RemoteDesktopView.getCallBack(view)!=null){
            RemoteDesktopView.getCallBack(view).onKeyboardShowChange( show);
        }
    }

    @Override
    public void onKeyboardShowChange() {
        if(RemoteDesktopView.getCallBack(view)!=null){
            RemoteDesktopView.getCallBack(view).onKeyboardShowChange();
        }
    }

    @Override
    public void onConfigurationChanged(int orientation) {
        if(RemoteDesktopView.getCallBack(view)!=null){
            RemoteDesktopView.getCallBack(view).onConfigurationChanged( orientation);
        }
    }
}

/*
 * Uses a touch surface as a relative pointing device. Each move sends the finger's displacement
 * since the previous event as relative motion, multiplied by scaleX and scaleY. A short, nearly
 * stationary tap becomes a left click. Nothing is handled while the owner's touchDisabled flag is
 * set.
 */
package com.galririx.cloudgamesdk.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class TouchpadListener implements View.OnTouchListener {
    public String tag = TouchpadListener.class.getName();
    public CloudGameController owner;
    public float downX = 0.0f;
    public float downY = 0.0f;
    public float lastX = 0.0f;
    public float lastY = 0.0f;
    public int scaleX = 1;
    public int scaleY = 1;

    public TouchpadListener(CloudGameController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        Log.i(this.tag, "onTouch");
        // Returning false lets the view handle the event itself.
        if (this.owner.touchDisabled) {
            return false;
        }
        int action = ev.getActionMasked();
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            // Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. The down point
            // seeds both the first delta and the tap test.
            case 0:
                this.lastX = x;
                this.downX = x;
                this.lastY = y;
                this.downY = y;
                break;
            case 1:
                // Sends the remaining movement since the last MOVE before deciding whether the
                // lift was a tap.
                this.owner.sendMouseMotionAt(0.0f, 0.0f, (x - this.lastX) * ((float) this.scaleX), (y - this.lastY) * ((float) this.scaleY), 0, true);
                // A short tap with little movement is sent as a left click
                if (Math.abs(x - this.downX) < 15.0f && Math.abs(y - this.downY) < 15.0f && ev.getEventTime() - ev.getDownTime() <= 500) {
                    // Example: touching at (100, 200) and lifting at (110, 208) within 300 ms
                    // gives offsets of 10 and 8, both under 15, so button 1 is pressed and then
                    // released. The 50 ms sleep blocks the thread delivering touch events between
                    // the two sends.
                    this.owner.sendMouseButton(true, 1, 0, 0);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    this.owner.sendMouseButton(false, 1, 0, 0);
                }
                break;
            case 2:
                // lastX and lastY advance only here and on DOWN, so each stretch of movement is
                // sent once.
                this.owner.sendMouseMotionAt(0.0f, 0.0f, (x - this.lastX) * ((float) this.scaleX), (y - this.lastY) * ((float) this.scaleY), 0, true);
                this.lastX = x;
                this.lastY = y;
                break;
        }
        return true;
    }
}

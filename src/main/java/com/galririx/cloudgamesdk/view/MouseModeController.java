/*
 * Turns finger touches on the view into relative mouse input, like a laptop trackpad. A virtual
 * cursor kept in centerX/centerY is moved by scaled finger deltas, clamped to the view, and sent
 * to the target with every move. The mode field tracks one gesture from ACTION_DOWN to ACTION_UP
 * or CANCEL: a still tap is a left click, a still hold starts a left-button drag, a two-finger tap
 * is a right click, and lifting one of three fingers asks for the keyboard.
 */
package com.galririx.cloudgamesdk.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.galririx.cloudgamesdk.view.keyboard.SDL2;

public class MouseModeController implements View.OnTouchListener {

    /**
     * TAG is a non-final public static field, so any code can change the log tag.
     */
    public static  String TAG =  "MouseModeController";

    public CloudGameController target;
    /**
     * The hold time in milliseconds before a still touch becomes a drag.
     */
    private static final int LONG_PRESS_TIME = 500;


    /**
     * downX/downY hold where the current touch began. lastX/lastY hold the previous event
     * position, so each move adds only the step since the last event.
     */
    public float downX = -1;
    public float downY = -1;
    public float lastX = -1;
    public float lastY = -1;
    /**
     * The virtual cursor position, sent with every motion and button-at event.
     */
    private float centerX;
    private float centerY;
    public long lastClickTime = 0;
    public long touchDownTime = 0;
    public int mode = 0;
    /**
     * Starts the cursor at the middle of the view and sends that position right away, so the
     * remote pointer and the drawn cursor agree before any touch.
     */
    public MouseModeController(CloudGameController target) {
        this.target = target;
        this.centerX = target.getViewWidth()/2;
        this.centerY = target.getViewHeight()/2;
        this.target.sendMouseMotionAt(centerX,centerY,0,0,0, false);
        this.target.moveCursor((int)centerX,(int)centerY);
    }

    private static final int MOUSE_MODE_IDLE = 0;
    private static final int MOUSE_MODE_DRAG = 1;
    private static final int MOUSE_MODE_CLICK = 2;
    private static final int MOUSE_MODE_TRIFINGER = 3;

    /**
     * Sleeps 50 ms between press and release on the thread that calls it, which for onTouch is the
     * thread delivering touch events, so that thread is blocked for the click.
     */
    private void performLeftClick(long now) {
        this.lastClickTime = now;
        target.sendMouseButton(true, SDL2.Button.LEFT, 0,  0);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        target.sendMouseButton(false, SDL2.Button.LEFT, 0,  0);
    }

    private long elapsedSince(long eventTime) {
        return System.currentTimeMillis() - eventTime;
    }

    private void performRightClick() {
        target.sendMouseButton(true, SDL2.Button.RIGHT, 0,0);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        target.sendMouseButton(false,SDL2.Button.RIGHT, 0, 0);
    }

    /**
     * Measured from the down point, not the last event, on each axis separately. For example, a
     * touch down at (100,100) and now at (104,106) counts as moved, because 6 > 5.
     */
    private boolean movedBeyondThreshold(float x, float y) {
        final int TOUCH_SLOP = 5;
        return (Math.abs(x - downX) > TOUCH_SLOP ||
                Math.abs(y - downY) > TOUCH_SLOP);
    }

    /**
     * Recenters using the source dimensions, while the constructor and moveCursor use the view
     * dimensions.
     */
    public void resetCenter() {
        this.centerX =target.getSourceWidth()/2;
        this.centerY =target.getSourceHeight()/2;
    }

    /**
     * Adds the delta, then clamps to 0..view width and 0..view height. For example, centerX 10
     * with dx -25 gives -15, which is clamped to 0.
     */
    public  void moveCursor(float dx,float dy){
        this.centerX+=dx;
        this.centerY+=dy;
        if(centerX<0){
            centerX=0;
        }
        if(centerY<0){
            centerY=0;
        }
        if(centerX>target.getViewWidth()){
            centerX=target.getViewWidth();
        }
        if(centerY>target.getViewHeight()){
            centerY=target.getViewHeight();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.i(TAG,"MouseModeController onTouch");

        int eventAction = event.getActionMasked();

        // Only the first pointer's position drives the cursor, even during multi-finger gestures.
        float eventX = event.getX(0);
        float eventY = event.getY(0);
        final int pointers = event.getPointerCount();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                lastX=downX;
                downY = eventY;
                lastY=downY;
                this.touchDownTime = System.currentTimeMillis();

                break;

            case MotionEvent.ACTION_UP:
                // A left click fires only if no other mode was entered during the touch. A right
                // click sets CLICK, so the final ACTION_UP of a two-finger tap does not also
                // left-click.
                if (mode == MOUSE_MODE_IDLE) {
                    // Look for short click events
                    if (!movedBeyondThreshold(eventX, eventY)) {
                        performLeftClick(System.currentTimeMillis());
                    }
                } else if (mode == MOUSE_MODE_DRAG) {
                    target.sendMouseButtonAt(false,  SDL2.Button.LEFT, centerX, centerY);
                }
                // The mode resets on every ACTION_UP and CANCEL, so the next touch starts idle.
                mode = MOUSE_MODE_IDLE;


                break;

            case MotionEvent.ACTION_CANCEL:
                if (mode == MOUSE_MODE_DRAG) {
                    target.sendMouseButtonAt(false, SDL2.Button.LEFT, centerX, centerY);
                }
                mode = MOUSE_MODE_IDLE;
                break;

            case MotionEvent.ACTION_POINTER_UP:

                // getPointerCount still includes the finger being lifted, so 3 means a finger left
                // a three-finger touch.
                if (pointers == 3) {
                    mode = MOUSE_MODE_TRIFINGER;
                    target.notifyKeyboardShow();
                }else if(pointers==2){

                    // The idle check limits a two-finger gesture to one right click, since mode
                    // stays CLICK until the gesture ends.
                    if(mode == MOUSE_MODE_IDLE) {
                        mode = MOUSE_MODE_CLICK;
                        performRightClick();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // Holding still long enough starts a drag with the left button pressed
                if (!movedBeyondThreshold(eventX, eventY)) {
                    long longPressTime = elapsedSince(touchDownTime);
                    if (longPressTime >= LONG_PRESS_TIME && mode == MOUSE_MODE_IDLE) {
                        mode = MOUSE_MODE_DRAG;
                        target.sendMouseButtonAt(true, SDL2.Button.LEFT, centerX, centerY);
                    }
                }

                // Finger movement is scaled before it moves the cursor. For example, lastX 200,
                // eventX 210 and scale 1.5 move the cursor 15 units right.
                float movedX = eventX - lastX;
                movedX*= target.getScale();
                float movedY = eventY - lastY;
                movedY*= target.getScale();
                moveCursor(movedX,movedY);
                target.sendMouseMotionAt(centerX,centerY,0,0,0, false);
                target.moveCursor((int)centerX,(int)centerY);

                lastX=eventX;
                lastY=eventY;
                break;
        }
        // Every event is consumed, so the view's other touch handling never sees these events.
        return true;
    }

}

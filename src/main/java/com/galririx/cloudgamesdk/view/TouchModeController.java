/*
 * Turns touch events on a view into remote input sent through a CloudGameController. In
 * pass-through mode, each event becomes one touch frame carrying up to five pointer positions, and
 * moves are throttled. Otherwise, one finger drives the cursor and the left button, a two-finger
 * lift sends a right click, and a three-finger lift asks the controller to show the keyboard.
 * Fields carry timing and gesture state from one event to the next.
 */
package com.galririx.cloudgamesdk.view;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * listener.aac, checked on every event, picks raw multi-touch frames or emulated mouse input.
 */
public class TouchModeController implements View.OnTouchListener {
    public String tag = "TouchModeController";
    public CloudGameController listener;

    /**
     * Gesture state: 0 none, 2 after a right click, 3 after a keyboard request; it returns to 0
     * only when the last finger lifts, so one gesture gives at most one right click.
     */
    public int mode = 0;

    //鼠标左键
    private static final int LEFT_MOUSEBUTTON = 1;
    //鼠标右键
    private static final int RIGHT_MOUSEBUTTON = 3;
    //按下位置
    public float downX = -1;
    public float downY = -1;
    //上次触摸时间
    public long lastDownTime = 0 ;
    //上次滑动时间
    public long lastMoveTime = 0;

    public TouchModeController(CloudGameController listener) {
        this.listener = listener;
    }

    /**
     * Holds the button down for 50 ms by sleeping on the calling thread, which for onTouch is the
     * UI thread.
     */
    private void clickRight() {
        Log.v(tag, "TouchModeController clickRight");
        listener.sendMouseButton(true, RIGHT_MOUSEBUTTON, 0, 0);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        listener.sendMouseButton(false, RIGHT_MOUSEBUTTON, 0, 0);
    }

    /**
     * Unused pointer slots are sent as zero, and events with more than five pointers are dropped
     * without sending anything.
     */
    private void dispatchTouch(int action,MotionEvent e) {
        int count = e.getPointerCount();
        float x0 = 0, y0 = 0, x1 = 0, y1 = 0, x2 = 0, y2 = 0;
        float x3 = 0, y3 = 0, x4 = 0, y4 = 0;
        int idx = 0, id = 0;
        // Only down, up and pointer events name a changed pointer, so MOVE frames carry idx and id
        // of 0.
        if (action != MotionEvent.ACTION_MOVE) {
            idx = e.getActionIndex();
            id = e.getPointerId(idx);
        }
        if (count == 1) {
            listener.sendTouchFrame(action, count, e.getX(0), e.getY(0), x1, y1, x2, y2, x3, y3, x4, y4, idx, id);
        } else if (count == 2) {
            listener.sendTouchFrame(action, count, e.getX(0), e.getY(0), e.getX(1), e.getY(1), x2, y2, x3, y3, x4, y4, idx, id);
        } else if (count == 3) {
            listener.sendTouchFrame(action, count, e.getX(0), e.getY(0), e.getX(1), e.getY(1), e.getX(2), e.getY(2), x3, y3, x4, y4, idx, id);
        } else if (count == 4) {
            listener.sendTouchFrame(action, count, e.getX(0), e.getY(0), e.getX(1), e.getY(1), e.getX(2), e.getY(2), e.getX(3), e.getY(3), x4, y4, idx, id);
        } else if (count == 5) {
            listener.sendTouchFrame(action, count, e.getX(0), e.getY(0), e.getX(1), e.getY(1), e.getX(2), e.getY(2), e.getX(3), e.getY(3), e.getX(4), e.getY(4), idx, id);
        } else {
            return;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent e) {
        Log.i(tag, "TouchModeController onTouch");
        if(listener.aac){
            int action = e.getActionMasked();
            long curDownTime =  android.os.SystemClock.uptimeMillis();
            // Throttled moves still return true and keep the gesture. E.g. if the last move was
            // sent at 1000 ms, a move at 1030 is dropped and one at 1060 is sent.
            if (action == MotionEvent.ACTION_MOVE) {
                // 0.05s内的滑动事件丢弃
                if(curDownTime - lastMoveTime < 50){
                    return true;
                }else{
                    lastMoveTime = curDownTime;
                }
            }
            dispatchTouch(action,e);

        }else {
            int action = e.getActionMasked();
            float x0 = e.getX(0);
            float y0 = e.getY(0);
            int count = e.getPointerCount();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    long curDownTime = System.currentTimeMillis();
                    // A down more than 500 ms after the previous down first moves the cursor and
                    // records the down point. A quicker one, e.g. 300 ms later, keeps the old
                    // point and skips that motion.
                    if (curDownTime - lastDownTime > 500) {
                        downX = x0;
                        downY = y0;
                        listener.sendMouseMotionAt(x0, y0, 0, 0, 0, false);
                    }
                    lastDownTime = curDownTime;
                    listener.sendMouseButtonAt(true, LEFT_MOUSEBUTTON, x0, y0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    listener.sendMouseButtonAt(false, LEFT_MOUSEBUTTON, x0, y0);
                    // Clearing the gesture state lets the next two-finger lift right-click again.
                    mode = 0;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    Log.v(tag, "MotionEvent.ACTION_POINTER_UP");
                    // The count still includes the lifting pointer, so 3 means one of three
                    // fingers went up.
                    if (count == 3) {
                        mode = 3;
                        listener.notifyKeyboardShow();
                    } else if (count == 2 && mode == 0) {
                        mode = 2;
                        clickRight();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Motion starts once the finger leaves the recorded down point, and then every
                    // move is sent unthrottled, since the point is not updated here.
                    if (x0 != downX || y0 != downY) {
                        listener.sendMouseMotionAt(x0, y0, 0, 0, 0, false);
                    }
                    break;
            }
        }

        return true;
    }
}

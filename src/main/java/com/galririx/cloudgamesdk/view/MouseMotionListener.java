/*
 * Turns Android pointer input into remote mouse commands on the owning CloudGameController.
 * Physical-mouse events go through handleMouseEvent or onGenericMotion, and finger touches go
 * through onTouch. handleMouseEvent keeps its own cursor position, adding each move to it and
 * clamping it to the view, while onGenericMotion and onTouch send the raw event coordinates.
 * Button ids sent to the controller are 1 for primary, 3 for secondary and 2 for tertiary.
 * Multi-finger lifts in onTouch trigger either the keyboard request or a button-3 click, and
 * gestureMode stops repeats until every finger is up.
 */
package com.galririx.cloudgamesdk.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

public class MouseMotionListener implements View.OnTouchListener, View.OnGenericMotionListener {
    private final String tag = MouseMotionListener.class.getName();
    public long touchTime = 0;
    public long downTime = 0;
    public long scrollTime = 0;
    public CloudGameController owner;
    /**
     * 0 while no multi-finger gesture has fired in the current touch sequence; a pointer-up sets
     * it to 2 or 3, and the final ACTION_UP resets it to 0.
     */
    private int gestureMode = 0;
    private boolean buttonHeld = false;
    /**
     * True after onGenericMotion has reported button 3 pressed during hover; the next hover with
     * no button sends the matching release and clears it.
     */
    public boolean wheelHeld = false;
    /**
     * Position used by handleMouseEvent in non-relative mode, held within 0 to the view width and
     * height by moveCursor.
     */
    private float cursorX;
    private float cursorY;
    private float downX = -1.0F;
    private float downY = -1.0F;
    private float lastX = -1.0F;
    private float lastY = -1.0F;

    public MouseMotionListener(CloudGameController owner) {
        this.owner = owner;
        // Starts at the view centre, for example (960, 540) on a 1920×1080 view, and passes it to
        // both sendMouseMotionAt and owner.moveCursor so both begin at the same point.
        this.cursorX = (owner.getViewWidth() / 2);
        this.cursorY = (owner.getViewHeight() / 2);
        this.owner.sendMouseMotionAt(this.cursorX, this.cursorY, 0.0F, 0.0F, 0, false);
        this.owner.moveCursor((int) this.cursorX, (int) this.cursorY);
    }

    /**
     * Sends a press and then an immediate release of button 3 with zero coordinates.
     */
    private void sendMiddleClick() {
        this.owner.sendMouseButton(true, 3, 0, 0);
        this.owner.sendMouseButton(false, 3, 0, 0);
    }

    /**
     * Adds a delta rather than setting a position, then clamps each axis to [0, view size]. For
     * example, a cursor at 10 moved by -25 ends at 0.
     */
    public void moveCursor(float x, float y) {
        this.cursorX += x;
        this.cursorY += y;
        if (this.cursorX < 0.0F) this.cursorX = 0.0F;
        if (this.cursorY < 0.0F) this.cursorY = 0.0F;
        if (this.cursorX > this.owner.getViewWidth()) this.cursorX = this.owner.getViewWidth();
        if (this.cursorY > this.owner.getViewHeight()) this.cursorY = this.owner.getViewHeight();
    }

    /**
     * Consumes the event and returns true only when it comes from a mouse source or its first
     * pointer is a mouse tool; anything else returns false and is left to other handlers. Mouse
     * events with action types not listed below are still consumed. getActionButton needs API 23,
     * which the annotation records.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean handleMouseEvent(View view, MotionEvent event, boolean appRelative) {
        boolean mouseEvent;
        float x = event.getX();
        float y = event.getY();
        int eventType = event.getActionMasked();
        int eventSource = event.getSource();
        int pointerCount = event.getPointerCount();
        int changedButton = event.getActionButton();
        Log.v(this.tag, event.toString());
        if (eventSource == InputDevice.SOURCE_MOUSE || eventSource == InputDevice.SOURCE_MOUSE_RELATIVE || (pointerCount >= 1 && event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE)) {
            mouseEvent = true;
        } else {
            mouseEvent = false;
        }
        if (mouseEvent) {
            switch (eventType) {
                case MotionEvent.ACTION_MOVE:
                    // In app-relative mode the event's x and y are forwarded as relative deltas
                    // with a zero absolute position. Otherwise they are added to the tracked
                    // cursor, and the clamped result is sent as an absolute position.
                    if (appRelative) {
                        this.owner.sendMouseMotionAt(0.0f, 0.0f, x, y, 0, true);
                        break;
                    } else {
                        moveCursor(x, y);
                        this.owner.sendMouseMotionAt(cursorX, cursorY, 0.0f, 0.0f, 0, false);
                        this.owner.moveCursor((int) cursorX, (int) cursorY);
                        break;
                    }
                case MotionEvent.ACTION_SCROLL:
                    // The vertical scroll value is truncated to a short, so a fractional step such
                    // as 0.5 becomes 0. Horizontal scroll is sent as 0.
                    float scrollY = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                    this.owner.sendMouseWheel((short) scrollY, (short) 0);
                    break;
                case MotionEvent.ACTION_BUTTON_PRESS:
                    switch (changedButton) {
                        case MotionEvent.BUTTON_PRIMARY:
                            this.owner.sendMouseButton(true, 1, 0, 0);
                            break;
                        case MotionEvent.BUTTON_SECONDARY:
                        // BUTTON_BACK shares button 3 with the secondary button, and the tertiary
                        // button and the literal 128 both map to button 2.
                        case MotionEvent.BUTTON_BACK:
                            this.owner.sendMouseButton(true, 3, 0, 0);
                            break;
                        case MotionEvent.BUTTON_TERTIARY:
                        case 128:
                            this.owner.sendMouseButton(true, 2, 0, 0);
                            break;
                    }
                    break;
                // The release mapping mirrors the press mapping, so each press is matched by a
                // release with the same id.
                case MotionEvent.ACTION_BUTTON_RELEASE:
                    switch (changedButton) {
                        case MotionEvent.BUTTON_PRIMARY:
                            this.owner.sendMouseButton(false, 1, 0, 0);
                            break;
                        case MotionEvent.BUTTON_SECONDARY:
                        case MotionEvent.BUTTON_BACK:
                            this.owner.sendMouseButton(false, 3, 0, 0);
                            break;
                        case MotionEvent.BUTTON_TERTIARY:
                        case 128:
                            this.owner.sendMouseButton(false, 2, 0, 0);
                            break;
                    }
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onGenericMotion(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        // From API 23 getActionButton replaces the button-state bitmask, so the values compared
        // below come from different sources depending on the platform level.
        int button = event.getButtonState();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            button = event.getActionButton();
        }
        switch (action) {
            case MotionEvent.ACTION_HOVER_MOVE:
                // Hover with button value 8 starts a button-3 hold, and the next hover with value
                // 0 ends it; both transitions consume the event without sending motion. Other
                // non-zero values are dropped entirely, and motion is sent only with value 0 and
                // no hold, or value 8 during a hold.
                if (button == 0) {
                    if (this.wheelHeld) {
                        this.owner.sendMouseButton(false, 3, 0, 0);
                        this.wheelHeld = false;
                        return true;
                    }
                } else {
                    if (button != 8) {
                        return true;
                    }
                    if (!this.wheelHeld) {
                        this.owner.sendMouseButton(true, 3, 0, 0);
                        this.wheelHeld = true;
                        return true;
                    }
                }
                // Hover positions are sent as absolute view coordinates, bypassing the clamped
                // cursor that handleMouseEvent keeps.
                this.owner.sendMouseMotionAt(x, y, 0.0F, 0.0F, 0, false);
                this.owner.moveCursor((int) x, (int) y);
                break;
            case MotionEvent.ACTION_BUTTON_PRESS:
                Log.v(this.tag, "onGenericMotion press button");
                // Values 1, 2 and 4 map to remote ids 1, 3 and 2, sent with the event position.
                if (button == 1) {
                    this.buttonHeld = true;
                    this.owner.sendMouseButtonAt(true, 1, x, y);
                } else if (button == 2) {
                    this.owner.sendMouseButtonAt(true, 3, x, y);
                } else if (button == 4) {
                    this.owner.sendMouseButtonAt(true, 2, x, y);
                }
                break;
            case MotionEvent.ACTION_BUTTON_RELEASE:
                Log.v(this.tag, "onGenericMotion release button");
                if (button == 1) {
                    this.buttonHeld = false;
                    this.owner.sendMouseButtonAt(false, 1, x, y);
                } else if (button == 2) {
                    this.owner.sendMouseButtonAt(false, 3, x, y);
                } else if (button == 4) {
                    this.owner.sendMouseButtonAt(false, 2, x, y);
                }
                break;
            case MotionEvent.ACTION_SCROLL:
                Log.v(this.tag, "onGenericMotion scroll button");
                // Only the event position is passed; the scroll amount itself is not read here.
                this.owner.sendMouseWheelAt(x, y);
                break;
        }
        // Every generic motion event is reported as handled, whatever its source.
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Log.i(this.tag, "onTouch");
        int eventType = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        int pointerCount = event.getPointerCount();
        switch (eventType) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = x;
                this.downX = x;
                this.lastY = y;
                this.downY = y;
                this.downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // Resetting here re-arms the multi-finger gestures for the next touch sequence.
                this.gestureMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger moves are sent as absolute view coordinates, the same way hover positions
                // are in onGenericMotion.
                this.owner.sendMouseMotionAt(x, y, 0, 0, 0, false);
                this.owner.moveCursor((int) x, (int) y);
                this.lastX = x;
                this.lastY = y;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // On ACTION_POINTER_UP the pointer count still includes the lifting finger, so 3
                // means a three-finger touch is ending; that sets mode 3 and calls
                // notifyKeyboardShow. A two-finger lift clicks only while the mode is 0. Lifting
                // the next finger of a three-finger touch therefore does not also click, and
                // repeated two-finger lifts before ACTION_UP fire once.
                if (pointerCount == 3) {
                    this.gestureMode = 3;
                    this.owner.notifyKeyboardShow();
                } else if (pointerCount == 2 && this.gestureMode == 0) {
                    this.gestureMode = 2;
                    sendMiddleClick();
                }
                break;
        }
        return false;
    }
}

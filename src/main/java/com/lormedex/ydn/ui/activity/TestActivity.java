/*
 * Input test screen that logs events from keyboards, gamepads, joysticks, an on-screen keyboard
 * and a virtual joypad through Logger while showing a remote desktop view. dispatchKeyEvent logs
 * key-down events from keyboards and gamepads and always passes the event on. onGenericMotionEvent
 * consumes joystick move events and logs their axes, historical samples first. initData wires the
 * keyboard and key mapper listeners. After 1500 ms it lays out the joypad buttons and asks the
 * remote view for pointer capture and focus.
 */
package com.lormedex.ydn.ui.activity;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.base.https.Logger;
import com.galririx.cloudgamesdk.view.RemoteDesktopView;
import com.galririx.cloudgamesdk.view.keyboard.KeyBoardBut;
import com.galririx.cloudgamesdk.view.keyboard.WindowKeyboardView;
import com.galririx.cloudgamesdk.view.tincorekeymapper.KeymapperView;
import com.galririx.cloudgamesdk.view.tincorekeymapper.OperationButton;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.Utils;

/**
 * desc   : 测试
 */

public class TestActivity extends MActivity {

    /** 键盘 */
    @BindView(R.id.android_Keyboard)
    public WindowKeyboardView androidKeyboard;
    /** 虚拟键盘 */
    @BindView(R.id.virtual_handle_mapper)
    public KeymapperView virtualHandleMapper;
    @BindView(R.id.remote_view)
    public RemoteDesktopView remoteView;

    @Override
    public int getLayoutId() {
        return R.layout.test_activity;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        return super.dispatchGenericMotionEvent(ev);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keyboard is checked before gamepad, so a device matching both is logged with the K tag.
        // Only ACTION_DOWN is logged, so each press appears once. super is called in every case,
        // so normal key handling still happens.
        if (Utils.isKeyboard(event.getDevice())) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                Logger.d(new StringBuilder("K-dispatchKeyEvent-K：")
                        .append("   keycode=").append(event.getKeyCode())
                        .append("   scancode=").append(event.getScanCode())
                        .toString());
            }
        } else if (Utils.isGamePad(event.getDevice())) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                Logger.d(new StringBuilder("K-dispatchKeyEvent-P：")
                        .append("   keycode=").append(event.getKeyCode())
                        .append("   scancode=").append(event.getScanCode())
                        .toString());
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initData() {
        // Android 键盘
        androidKeyboard.setTextSize(5);
        // Each on-screen key action is logged with its text, scan code and key code. isDown is not
        // checked, so both press and release produce a log line.
        androidKeyboard.setKeyboardActionListener(new WindowKeyboardView.KeyboardActionListener() {
            @Override
            public void OnKeyboardAction(boolean isDown, short scanCode, int keycode, KeyBoardBut keyBoardBut) {
                Logger.d(new StringBuilder("      键       ").append(keyBoardBut.keyText)
                        .append("  scancode=").append(scanCode)
                        .append("   keycode=").append(keycode)
                        .toString());

            }
        });

        // tinCore 虚拟键盘
        virtualHandleMapper.clean();
        // clean() runs before the view is shown, and the button layout is added later through
        // postDelayed. Each float pair lies between 0 and 1, and left/right pairs mirror each
        // other. For example, LB at x 0.08 and RT at x 0.92 sum to 1.
        virtualHandleMapper.setVisibility(View.VISIBLE);
        postDelayed(() -> {
            // 添加测试按钮
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LB, 0.08f, 0.1f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RT, 0.92f, 0.1f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LT, 0.13f, 0.2f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RB, 0.87f, 0.2f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.L_ROCKER, 0.08f, 0.53f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LS, 0.08f, 0.87f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.DIRECTION, 0.23f, 0.68f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.BACK, 0.4f, 0.9f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.START, 0.55f, 0.9f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RS, 0.8f, 0.87f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.R_ROCKER, 0.69f, 0.72f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.B, 0.95f, 0.65f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.X, 0.85f, 0.65f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.Y, 0.9f, 0.53f);
            virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.A, 0.9f, 0.77f);
            // 测试鼠标
            remoteView.requestPointerCapture();
            remoteView.requestFocus();
        }, 1500);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LB, 0.08f, 0.1f);
        virtualHandleMapper.setKeyboardActionListener(new KeymapperView.KeyboardActionListener() {
            @Override
            public void OnJoypadKeyAction(int handleId, int key1, int key2) {
                Logger.d(new StringBuilder("  =").append(handleId)
                        .append("   参数2=").append(key1)
                        .append("   参数3=").append(key2).toString());
            }

            @Override
            public void OnMouseKeyAction(boolean isDown, int mouseBut, int scrollVal, int time) {
                // Codes 4 and 5 are logged as wheel up and down, only on press. Other buttons log
                // isDown, button, scroll value and time joined with no separators. For example,
                // true, 1, 0, 20 prints sendMouseKeytrue1020.
                if (mouseBut == 4) {
                    if (isDown) Logger.d("滚轮上");
                } else if (mouseBut == 5) {
                    if (isDown) Logger.d("滚轮下");
                } else {
                    Logger.d("sendMouseKey" + isDown + mouseBut + scrollVal + time);
                }
            }

            @Override
            public void OnEditModeClick(OperationButton operationBtn) {

            }

            @Override
            public void OnKeyboardAction(boolean down, short sdlScanCode, int sdlKeyCode) {

            }
        });

    }

    /**
     * Returns the current value when index is negative, otherwise the index-th historical sample.
     * It reports 0 when the device has no range for the axis or the value lies within the flat
     * dead zone. For example, flat 0.1 with value -0.05 gives 0, while 0.4 is returned unchanged.
     * input must not be null.
     */
    public static float getAxisValue(MotionEvent event, InputDevice input, int axisId, int index) {
        InputDevice.MotionRange axis = input.getMotionRange(axisId, event.getSource());
        if (axis != null) {
            float flat = axis.getFlat();
            float value = (index < 0) ? event.getAxisValue(axisId) : event.getHistoricalAxisValue(axisId, index);
            if (Math.abs(value) > flat) return value;
        }
        return 0.0F;
    }

    /**
     * Logs X and Y, then Z and RZ, for one sample; index -1 selects the current sample rather than
     * a historical one.
     */
    public final void logAxes(MotionEvent event, int index) {
        InputDevice input = event.getDevice();
        float x = getAxisValue(event, input, MotionEvent.AXIS_X, index);
        float y = getAxisValue(event, input, MotionEvent.AXIS_Y, index);
        Logger.d("axis_x===" + x);
        Logger.d("axis_y===" + y);
        float z = getAxisValue(event, input, MotionEvent.AXIS_Z, index);
        float rz = getAxisValue(event, input, MotionEvent.AXIS_RZ, index);
        Logger.d("axis_z===" + z);
        Logger.d("axis_rz===" + rz);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // 摇杆移动事件
        if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK && event.getAction() == MotionEvent.ACTION_MOVE) {
            int historySize = event.getHistorySize();
            for (int i = 0; i < historySize; i++) {
                //历史数据
                logAxes(event, i);
            }
            //这次滑动的数据
            logAxes(event, -1);
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

}

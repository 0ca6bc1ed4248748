/*
 * Keeps a live list of external input devices and tells registered listeners when a new one
 * appears. The constructor registers an InputManager listener. Each added device is parsed by
 * parseDevice and kept only if it is external and not already listed; it is then stored in
 * deviceInfos and by id in deviceIdMap, and announced. Removals use deviceIdMap to drop the list
 * entry. scanDevices builds a fresh snapshot without touching that state, and unregisterListeners
 * must be called to stop the callbacks.
 */
package com.lormedex.ydn.helper;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.base.https.Logger;
import com.lormedex.ydn.entity.ExternalDeviceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceManagerHelper {
    /**
     * Type codes returned by getDeviceType; UNKNOWN covers every axis combination that the other
     * three do not match.
     */
    public static final int KEYBOARD = 2000;
    public static final int MOUSE = 2001;
    public static final int JOYSTICK = 2002;
    public static final int UNKNOWN = 2003;

    private InputManager inputManager;
    private List<ExternalDeviceEntity> deviceInfos;
    private List<OnDeviceAddedListener> listeners;
    /**
     * Maps each InputManager device id to the entity that was added for it.
     */
    private final Map<Integer, ExternalDeviceEntity> deviceIdMap = new HashMap<>();

    public DeviceManagerHelper(Context context) {
        // With a null handler, InputManager delivers the callbacks on the looper of the thread
        // that runs this constructor.
        inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        deviceInfos = new ArrayList<>();
        listeners = new ArrayList<>();
        // Register a listener for input device changes
        inputManager.registerInputDeviceListener(inputDeviceListener, null);
    }

    // Add a listener for device addition
    public void addOnDeviceAddedListener(OnDeviceAddedListener listener) {
        listeners.add(listener);
    }

    // Remove a listener for device addition
    public void removeOnDeviceAddedListener(OnDeviceAddedListener listener) {
        listeners.remove(listener);
    }

    // Notify all registered listeners about the added device
    private void notifyDeviceAdded(ExternalDeviceEntity device) {
        for (OnDeviceAddedListener listener : listeners) {
            listener.onDeviceAdded(device);
        }
    }

    public List<ExternalDeviceEntity> getDeviceInfos() {
        // Returns the live list itself, so callers see later additions and removals, and any
        // change they make alters the tracked set.
        return deviceInfos;
    }

    /**
     * Returns the name of the first entry whose type matches; for example, MOUSE over [keyboard,
     * mouse] gives the mouse's name. An empty list or no match gives an empty string.
     */
    public String getName(List<ExternalDeviceEntity> device, int type) {
        if (device.isEmpty()) return "";
        for (int i = 0; i < device.size(); i++) {
            ExternalDeviceEntity externalDeviceEntity = device.get(i);
            if (externalDeviceEntity.getDeviceType() == type) {
                return externalDeviceEntity.getDeviceName();
            }
        }
        return "";
    }

    public interface OnDeviceAddedListener {
        void onDeviceAdded(ExternalDeviceEntity device);
    }

    private InputManager.InputDeviceListener inputDeviceListener = new InputManager.InputDeviceListener() {
        @Override
        public void onInputDeviceAdded(int deviceId) {
            try {
                // Device added
                InputDevice device = inputManager.getInputDevice(deviceId);
                ExternalDeviceEntity deviceEntity = parseDevice(device);
                if (deviceEntity != null && deviceEntity.isExternal()) {
                    // contains relies on ExternalDeviceEntity's equals, so a device equal to one
                    // already listed is neither stored again nor announced.
                    if (!deviceInfos.contains(deviceEntity)) {
                        deviceInfos.add(deviceEntity);
                        deviceIdMap.put(deviceId, deviceEntity);
                        notifyDeviceAdded(deviceEntity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInputDeviceRemoved(int deviceId) {
            // Device removed
            try {
                // The device is already gone from InputManager, so the entry stored at add time is used.
                ExternalDeviceEntity deviceEntity = deviceIdMap.remove(deviceId);
                if (deviceEntity != null) {
                    if (deviceInfos.contains(deviceEntity)) {
                        deviceInfos.remove(deviceEntity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onInputDeviceChanged(int deviceId) {
            // Device changed
            Logger.d(deviceId + "");
        }
    };

    public List<ExternalDeviceEntity> scanDevices() {
        List<ExternalDeviceEntity> matchingDevices = new ArrayList<>();
        // Reads the devices present right now; the result is a new list, and deviceInfos is not
        // updated.
        int[] deviceIds = inputManager.getInputDeviceIds();
        for (int id : deviceIds) {
            InputDevice device = inputManager.getInputDevice(id);
            ExternalDeviceEntity deviceEntity = parseDevice(device);
            if (deviceEntity != null && deviceEntity.isExternal()) {
                matchingDevices.add(deviceEntity);
            }
        }
        return matchingDevices;
    }

    /**
     * 根据设备支持的X、Y、Z轴判断设备类型
     */
    public static int getDeviceType(InputDevice device) {
        // Classifies by which of X, Y and Z appear among the motion ranges. All three give
        // JOYSTICK, X and Y without Z give MOUSE, and none gives KEYBOARD. Other mixes, such as X
        // alone or Y with Z, stay UNKNOWN.
        List<InputDevice.MotionRange> ranges = device.getMotionRanges();
        boolean isJoystick = false;
        boolean isMouse = false;
        boolean isKeyboard = false;
        int type = UNKNOWN;
        try {
            for (InputDevice.MotionRange range : ranges) {
                if (range.getAxis() == MotionEvent.AXIS_X) {
                    isJoystick = true;
                } else if (range.getAxis() == MotionEvent.AXIS_Y) {
                    isMouse = true;
                } else if (range.getAxis() == MotionEvent.AXIS_Z) {
                    isKeyboard = true;
                }
            }
            if (isJoystick && isMouse && isKeyboard) {
                type = JOYSTICK;
            } else if (isJoystick && isMouse) {
                type = MOUSE;
            } else if (!isJoystick && !isMouse && !isKeyboard) {
                type = KEYBOARD;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    public ExternalDeviceEntity parseDevice(InputDevice device) {
        if (device == null) return null;
        try {
            ExternalDeviceEntity externalDeviceEntity = new ExternalDeviceEntity();
            String tostring = device.toString();
            externalDeviceEntity.setDeviceName(device.getName());
            final boolean External;
            // isExternal exists only from Android Q; older versions search the device's toString
            // text for the external location marker instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                External = device.isExternal();
            } else {
                External = tostring.contains("Location: external");
            }
            externalDeviceEntity.setExternal(External);
            externalDeviceEntity.setSources(device.getSources());
            externalDeviceEntity.setDeviceType(getDeviceType(device));
            return externalDeviceEntity;
        } catch (Exception e) {
            // Any failure while reading the device yields null, which both callers treat as a
            // device to ignore.
            return null;
        }
    }

    // Unregister device listener and clean up
    public void unregisterListeners() {
        // Only stops the callbacks; deviceInfos, deviceIdMap and the listener list keep their
        // contents.
        if (inputManager != null) {
            inputManager.unregisterInputDeviceListener(inputDeviceListener);
        }
    }
}

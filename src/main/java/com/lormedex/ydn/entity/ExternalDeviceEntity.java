/*
 * Describes one input device with eleven plain fields: numeric ids and type codes, names, boolean
 * capability flags and a location string. The fields are public and also have getters and setters,
 * so code can write them directly without a setter; neither path validates anything. An object is
 * either built empty and filled by setters, or filled all at once by the eleven-argument
 * constructor.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * Its fields are all int, boolean or String, so an instance serializes without any extra handling.
 */
public class ExternalDeviceEntity implements Serializable {
    // ---- 设备基础属性 ----
    public int deviceId;           // 设备ID
    public int generation;         // 设备代数
    public String deviceName;      // 设备名称
    public int sources;            // 数据源类型（输入源）
    public String keyboardType;    // 键盘类型

    // ---- 附加信息 ----
    public String descriptor;      // 设备描述符
    public boolean hasVibrator;    // 是否支持震动
    public boolean hasMic;         // 是否有麦克风
    public String location;        // 设备连接位置
    public int deviceType;         // 设备类型
    public boolean external;       // 是否为外置设备


    /**
     * Leaves the ints at 0, the booleans false and the Strings null.
     */
    public ExternalDeviceEntity() {
    }

    public enum DeviceType {
        KEYBOARD, MOUSE, JOYSTICK, UNKNOWN
    }

    public String getDescriptor() {
        return descriptor;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getGeneration() {
        return generation;
    }

    public String getKeyboardType() {
        return keyboardType;
    }

    public String getLocation() {
        return location;
    }

    public int getSources() {
        return sources;
    }

    public boolean isExternal() {
        return external;
    }

    public boolean isHasMic() {
        return hasMic;
    }

    public boolean isHasVibrator() {
        return hasVibrator;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Takes any int. Nothing here ties the value to the DeviceType constants.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public void setGeneration(int generation) {
        this.generation = generation;
    }

    public void setHasMic(boolean hasMic) {
        this.hasMic = hasMic;
    }

    public void setHasVibrator(boolean hasVibrator) {
        this.hasVibrator = hasVibrator;
    }

    public void setKeyboardType(String keyboardType) {
        this.keyboardType = keyboardType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSources(int sources) {
        this.sources = sources;
    }

    /**
     * Arguments follow the field order. Several neighbours share a type (deviceId and generation,
     * hasVibrator and hasMic), so swapping them still compiles but stores wrong values.
     */
    public ExternalDeviceEntity(int deviceId, int generation, String deviceName, int sources, String keyboardType, String descriptor, boolean hasVibrator, boolean hasMic, String location, int deviceType, boolean external) {
        this.deviceId = deviceId;
        this.generation = generation;
        this.deviceName = deviceName;
        this.sources = sources;
        this.keyboardType = keyboardType;
        this.descriptor = descriptor;
        this.hasVibrator = hasVibrator;
        this.hasMic = hasMic;
        this.location = location;
        this.deviceType = deviceType;
        this.external = external;
    }
}

/*
 * Mutable bean holding the result of a connect call. It records where the remote device is (IP and
 * port), which connection, cluster, device and app the result concerns, a token, display fields
 * such as names and cover, and a few numeric values. Each field has a plain getter and setter with
 * no checks. Any field the source did not fill stays null, 0 or false. Serializable, so the whole
 * object can be put into an Intent extra and read back on the receiving screen.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 连接结果 (easyPlayAConnect 等的 data),经 Intent 传给游戏页
 */
public class WeldaVoEntity implements Serializable {

    private int status;
    private String deviceIp;
    private int devicePort;
    private String connectId;
    private String clusterName;
    /**
     * The underscore carries into the accessor names getCloud_coin and setCloud_coin. Renaming the
     * field without renaming them changes the bean property name that tools working from accessors
     * see.
     */
    private long cloud_coin;
    private String deviceId;
    private String appId;
    /**
     * Kept as plain text in the object, so it goes along wherever the object is serialized, such
     * as into an Intent extra.
     */
    private String token;
    private String deviceName;
    private String appName;
    private String cover;
    private long connectedTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public String getConnectId() {
        return connectId;
    }

    public void setConnectId(String connectId) {
        this.connectId = connectId;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public long getCloud_coin() {
        return cloud_coin;
    }

    public void setCloud_coin(long cloud_coin) {
        this.cloud_coin = cloud_coin;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getConnectedTime() {
        return connectedTime;
    }

    public void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }
}

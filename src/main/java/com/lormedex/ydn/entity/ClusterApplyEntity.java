/*
 * Holds the outcome of a connection request: a numeric status plus four string identifiers for the
 * connection, device, app and cluster. The class only stores and returns these values, and
 * deciding what a status means is left to callers.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 申请连接结果 (easyPlayApply 的 data),status 为 200 时可直接连接
 */
public class ClusterApplyEntity implements Serializable {

    private int status;
    /**
     * These identifiers stay null when not supplied, so callers should check them even when the
     * status allows connecting.
     */
    private String connectId;
    private String deviceId;
    private String appId;
    private String clusterId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getConnectId() {
        return connectId;
    }

    public void setConnectId(String connectId) {
        this.connectId = connectId;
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

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }
}

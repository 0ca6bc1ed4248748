/*
 * Mutable bean for one selectable server cluster: its id and whether it is currently chosen.
 * Serializable, so it can travel in an Intent or Bundle.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 可切换的服务器 (clustersDetail 的 data[])
 */
public class SwitchServiceEntity implements Serializable {

    private String clusterId;
    private boolean choice;

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}

/*
 * Describes one cloud computer cluster: a numeric id, a picture address, a name, CPU, GPU and
 * memory descriptions, an access IP string and a member id. The hardware specs are kept as free
 * text rather than numbers, so any comparison or sorting needs parsing first.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 云电脑集群信息 (getClustersCopy 的 data)
 */
public class ClusterEntity implements Serializable {

    private long id;
    private String picture;
    /**
     * Spelled cluters_name, and the getter and setter follow that spelling; a mapper that matches
     * by field name fills it only from a key with the same spelling.
     */
    private String cluters_name;
    private String cpu;
    private String gpu;
    private String memory;
    private String accessIp;
    /**
     * An int, while the id above is a long.
     */
    private int member_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCluters_name() {
        return cluters_name;
    }

    public void setCluters_name(String cluters_name) {
        this.cluters_name = cluters_name;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getGpu() {
        return gpu;
    }

    public void setGpu(String gpu) {
        this.gpu = gpu;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public String getAccessIp() {
        return accessIp;
    }

    public void setAccessIp(String accessIp) {
        this.accessIp = accessIp;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }
}

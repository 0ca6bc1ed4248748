/*
 * Holds one saved key configuration: an m_value, a title, a long id, an is_enabled int flag and a
 * boolean choice flag.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 保存的按键配置 (allControlConfig 的 data.list[])
 */
public class SaveConfigEntity implements Serializable {

    private String m_value;
    /**
     * An int set separately from the boolean choice; this class does not keep the two in step.
     */
    private int is_enabled;
    private long id;
    /**
     * False by default; marks the entry picked in a list of configurations.
     */
    private boolean choice;
    private String title;

    public String getM_value() {
        return m_value;
    }

    public void setM_value(String m_value) {
        this.m_value = m_value;
    }

    public int getIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(int is_enabled) {
        this.is_enabled = is_enabled;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Wraps the single m_value String of the key layout in use, which is null until setM_value runs.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 正在使用的键位 (usingOutfit 的 data)
 */
public class OutfitEntity implements Serializable {

    private String m_value;

    public String getM_value() {
        return m_value;
    }

    public void setM_value(String m_value) {
        this.m_value = m_value;
    }
}

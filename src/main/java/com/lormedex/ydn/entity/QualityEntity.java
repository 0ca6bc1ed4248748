/*
 * Describes one picture-quality option with an int value, a display name and a choice flag. Only
 * choice can change after construction, so a list of these can track the current pick.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 本地的画质选项
 */
public class QualityEntity implements Serializable {

    private int value;
    private String name;
    private boolean choice;

    public QualityEntity(int value, String name, boolean choice) {
        this.value = value;
        this.name = name;
        this.choice = choice;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}

/*
 * Holds one in-game control menu entry: an int value, a display name, an icon drawable and a
 * selected flag, all set together in the single constructor. Only choice can change afterwards, so
 * a list can mark its current selection in place.
 */
package com.lormedex.ydn.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 本地的游戏控制菜单条目
 */
public class ControlItemEntity implements Serializable {

    private int value;
    private String name;
    private Drawable mDrawable;
    private boolean choice;

    public ControlItemEntity(int value, String name, Drawable mDrawable, boolean choice) {
        this.value = value;
        this.name = name;
        this.mDrawable = mDrawable;
        this.choice = choice;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public Drawable getmDrawable() {
        return mDrawable;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}

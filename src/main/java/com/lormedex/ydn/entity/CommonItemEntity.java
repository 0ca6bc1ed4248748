/*
 * Describes a locally built menu or option row. One of three constructors fills it depending on
 * the row style: text with a color, text with a color and an icon, or a name with a subtitle and a
 * selected flag. After construction only choice can change, through setChoice.
 */
package com.lormedex.ydn.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 本地的菜单、选项条目
 */
public class CommonItemEntity implements Serializable {

    private int id;
    private String name;
    private String subName;
    private int textColor;
    private Drawable mDrawable;
    private boolean choice;

    /**
     * Leaves subName and mDrawable null and choice false.
     */
    public CommonItemEntity(int id, String name, int textColor) {
        this.id = id;
        this.name = name;
        this.textColor = textColor;
    }

    /**
     * Same as the three-argument form but also stores the icon; subName stays null.
     */
    public CommonItemEntity(int id, String name, int textColor, Drawable mDrawable) {
        this.id = id;
        this.name = name;
        this.textColor = textColor;
        this.mDrawable = mDrawable;
    }

    /**
     * Leaves textColor at 0 and mDrawable null.
     */
    public CommonItemEntity(int id, String name, String subName, boolean choice) {
        this.id = id;
        this.name = name;
        this.subName = subName;
        this.choice = choice;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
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

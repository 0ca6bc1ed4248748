/*
 * Holds one item with a title, a description and a choice flag; all three have setters, and choice
 * starts false until setChoice is called.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 畅玩条目
 */
public class LightItemEntity implements Serializable {

    private String title;
    private String desc;
    private boolean choice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}

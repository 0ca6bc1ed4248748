/*
 * Holds one finger game category: a title and an id, plus a choice flag that starts false and is
 * changed by setChoice to mark the selected entry.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 指尖游戏分类 (fingerGameItem 的 data[])
 */
public class FingerItemEntity implements Serializable {

    private String title;
    private int id;
    private boolean choice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}

/*
 * Holds one game category tag as an id and a title, plus a choice flag that starts false and
 * changes only through setChoice, so a list can mark selected tags in place.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 游戏分类标签 (gameMenu 的 data.tag)
 */
public class GameMenuEntity implements Serializable {

    private int id;
    private String title;
    private boolean choice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}

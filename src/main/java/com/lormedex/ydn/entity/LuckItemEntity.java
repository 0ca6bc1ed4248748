/*
 * A plain holder for one prize cell of the draw grid, with a title and an image string that both
 * stay null until their setters run.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 抽奖格子的奖品 (freeZoneLuckList 的 data[])
 */
public class LuckItemEntity implements Serializable {

    private String title;
    private String list_img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }
}

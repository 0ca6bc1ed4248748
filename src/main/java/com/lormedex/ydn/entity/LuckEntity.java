/*
 * Holds one draw result: the image and title of the prize won, plus prize_id, the grid cell where
 * the draw stops.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 抽奖结果 (freeZoneLuck 的 data),prize_id 为停下的格子
 */
public class LuckEntity implements Serializable {

    private String list_img;
    private String title;
    /**
     * An int that stays 0 if never set, so 0 and a missing value look the same.
     */
    private int prize_id;

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrize_id() {
        return prize_id;
    }

    public void setPrize_id(int prize_id) {
        this.prize_id = prize_id;
    }
}

/*
 * Serves both as a rental filter option and as a price spec: a choice flag, an int type, a title
 * and a price String.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 出租筛选项和规格 (goodsSku 的 data[], getRentGoods 的 specList)
 */
public class RentComputerFilterEntity implements Serializable {

    /**
     * False by default; set it to mark the picked filter or spec, since nothing here clears the
     * other entries.
     */
    private boolean choice;
    private int type;
    private String title;
    /**
     * A String, so it is not checked as a number.
     */
    private String price;

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

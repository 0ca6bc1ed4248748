/*
 * Holds one game entry: name, list image, double price, long product id and a choice flag. choice
 * starts false and has its own setter, so selection state can live on the item next to its data.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 大会员游戏 (getBigMemberProductList 的 data.list[])
 */
public class BigMemberEntity implements Serializable {

    private boolean choice;
    private String game_name;
    private String list_img;
    /**
     * A double cannot hold most decimal amounts exactly, e.g. 0.1 + 0.2 is not 0.3, so round when
     * formatting.
     */
    private double source_price;
    private long product_id;

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }

    public double getSource_price() {
        return source_price;
    }

    public void setSource_price(double source_price) {
        this.source_price = source_price;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}

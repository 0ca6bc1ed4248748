/*
 * Holds one game center list entry: a name, a list image, a score string, two prices and a product
 * id, each behind an unchecked getter and setter.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 游戏中心列表项 (gameCenter 的 data.list[])
 */
public class GameCenterEntity implements Serializable {

    private String game_name;
    private String list_img;
    /**
     * score is text, not a number, so sorting or comparing by it needs parsing first.
     */
    private String score;
    /**
     * The prices are doubles, which cannot hold every decimal amount exactly; 0.1, for example, is
     * stored as the nearest binary value, so format before display and avoid exact equality
     * checks.
     */
    private double group_vip_price;
    private double source_price;
    private long product_id;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public double getGroup_vip_price() {
        return group_vip_price;
    }

    public void setGroup_vip_price(double group_vip_price) {
        this.group_vip_price = group_vip_price;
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

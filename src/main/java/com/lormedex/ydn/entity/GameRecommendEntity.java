/*
 * Holds one recommended game as a name, detail text, a cover image string and a product id, each
 * with an unchecked getter and setter. product_id is a long, like the product_id in the other
 * store entities.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 推荐游戏 (recommendGame 的 data[])
 */
public class GameRecommendEntity implements Serializable {

    private String game_name;
    private String detail;
    private String cover;
    private long product_id;

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}

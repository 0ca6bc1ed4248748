/*
 * Holds one recently played entry: product_id, an int type, game name, cover image and game_id,
 * with both ids kept as Strings.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 最近玩过 (recentlyPlayed 的 data.list[])
 */
public class RecentlyPlayedEntity implements Serializable {

    /**
     * A String here, so it cannot be compared directly with the long product_id in OrderEntity.
     */
    private String product_id;
    /**
     * An int code that defaults to 0; its meanings are not defined in this class.
     */
    private int type;
    private String game_name;
    private String cover_img;
    private String game_id;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}

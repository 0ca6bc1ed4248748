/*
 * Holds one store game entry: a product id, a name, cover and list images, and two prices, price
 * and yprice, with plain accessors and no checks.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 商城游戏 (storeData / guessLike 的 data[])
 */
public class GameEntity implements Serializable {

    /**
     * A long that defaults to 0 when unset.
     */
    private long product_id;
    private String game_name;
    private String cover;
    private String list_img;
    /**
     * Both prices are doubles that default to 0.0 when unset, so a missing price cannot be told
     * apart from a price of 0.
     */
    private double price;
    private double yprice;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getYprice() {
        return yprice;
    }

    public void setYprice(double yprice) {
        this.yprice = yprice;
    }
}

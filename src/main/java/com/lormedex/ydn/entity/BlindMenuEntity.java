/*
 * Holds a menu option's title, description, int id and price. price is a String here, unlike the
 * double prices in BigMemberMenuEntity, so any arithmetic needs parsing first.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 盲盒套餐 (luckyMenu 的 data[])
 */
public class BlindMenuEntity implements Serializable {

    private String title;
    private String descr;
    private int id;
    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

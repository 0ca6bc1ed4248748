/*
 * Holds one rental computer listing: title, tags, a price string with its unit_str, and an int id.
 * All values are stored as given.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 出租电脑 (getRentList 的 data.list[])
 */
public class RentComputerEntity implements Serializable {

    private String title;
    private String tags;
    /**
     * A String next to unit_str, so amount and unit are shown as supplied and must be parsed
     * before any arithmetic.
     */
    private String price;
    private String unit_str;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit_str() {
        return unit_str;
    }

    public void setUnit_str(String unit_str) {
        this.unit_str = unit_str;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

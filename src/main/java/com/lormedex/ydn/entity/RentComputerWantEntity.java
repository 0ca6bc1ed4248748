/*
 * Holds one of the user's rental listings: title, tags, separate int status and pay_status codes,
 * and a long id.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 我的出租 (rentGoodsList 的 data.list[])
 */
public class RentComputerWantEntity implements Serializable {

    private String title;
    private String tags;
    /**
     * Both status and pay_status default to 0, and this class does not link one to the other.
     */
    private int status;
    private int pay_status;
    /**
     * A long id that stays 0 until set.
     */
    private long id;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

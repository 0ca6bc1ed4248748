/*
 * Holds one row of date, time, title and money, all as strings, so any formatting happens before
 * values are stored. The three-argument constructor leaves time_str null; the no-argument one
 * leaves every field null.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 余额明细一行 (balanceList 的 data[]);表头行由本地构造
 */
public class BalanceEntity implements Serializable {

    private String date_str;
    private String time_str;
    private String title;
    private String money_str;

    /**
     * Needed explicitly because the three-argument constructor removes the default one.
     */
    public BalanceEntity() {
    }

    public BalanceEntity(String date_str, String title, String money_str) {
        this.date_str = date_str;
        this.title = title;
        this.money_str = money_str;
    }

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney_str() {
        return money_str;
    }

    public void setMoney_str(String money_str) {
        this.money_str = money_str;
    }
}

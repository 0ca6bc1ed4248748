/*
 * Holds a duration label as a string plus price and discountPrice as doubles. Both prices stay 0.0
 * until set, and nothing here ties one to the other.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 账号购买时长选项
 */
public class BugTimeTypeEntity implements Serializable {

    private String time;
    private double price;
    private double discountPrice;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }
}

/*
 * Pairs a product_type code with a tab title for order categories. The no-argument constructor
 * leaves product_type at 0 and title null for later setter calls.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 订单分类标签 (getGGMenu 的 data[]),维权标签由本地构造
 */
public class OrderTypeEntity implements Serializable {

    private int product_type;
    private String title;

    public OrderTypeEntity() {
    }

    /**
     * Sets both fields at once without checks, so any code and even a null title are accepted.
     */
    public OrderTypeEntity(int product_type, String title) {
        this.product_type = product_type;
        this.title = title;
    }

    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds one entry in the order list: a product_type code, a long product_id, a String order_id, a
 * product name and a list image.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 我的订单 (myOrder 的 data.list[])
 */
public class OrderEntity implements Serializable {

    /**
     * Has the same name and type as OrderTypeEntity.product_type, which pairs such a code with a
     * tab title.
     */
    private int product_type;
    private long product_id;
    /**
     * A String, while product_id is a long, so the two ids cannot be compared directly.
     */
    private String order_id;
    private String product_name;
    private String list_img;

    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }
}

/*
 * Holds one rental order: order number, display status and date strings, goods name and amount
 * paid, all Strings held as given.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 租赁订单 (rentOrderList 的 data.list[])
 */
public class RentOrderEntity implements Serializable {

    private String order_no;
    /**
     * Display text rather than a code, so it cannot be compared against numeric status values.
     */
    private String status_str;
    private String date_str;
    private String goods_name;
    /**
     * A String, so it must be parsed before use in any sum.
     */
    private String pay_money;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }
}

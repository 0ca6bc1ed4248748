/*
 * Holds one dispute order: order id, title, creation time string, the int codes product_status,
 * product_type and buy_type, and a nested ListDTO holding the dispute status. Because that status
 * sits one level down, reading it means getList().getStatus(), which throws NullPointerException
 * if list was never set.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 维权订单 (arbList 的 data.list[])
 */
public class RightsProtectionEntity implements Serializable {

    private String order_id;
    private String title;
    /**
     * A plain String; it is not parsed into a time here.
     */
    private String create_time;
    /**
     * Separate from list.status; this class keeps both without relating them.
     */
    private int product_status;
    private int product_type;
    /**
     * An int code that defaults to 0; its values are not interpreted here.
     */
    private int buy_type;
    /**
     * Null until setList runs.
     */
    private ListDTO list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getProduct_status() {
        return product_status;
    }

    public void setProduct_status(int product_status) {
        this.product_status = product_status;
    }

    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(int buy_type) {
        this.buy_type = buy_type;
    }

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    /**
     * 维权状态
     */
    public static class ListDTO implements Serializable {

        /**
         * An int that defaults to 0 when the nested object exists but the value was never set.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

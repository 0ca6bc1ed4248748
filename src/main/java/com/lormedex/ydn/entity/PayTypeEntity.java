/*
 * Describes one payment option: an icon resource id, a display name, a payType code and a choice
 * flag. Only choice has a setter, so the other fields are fixed when the object is built, while
 * the selection can change.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 本地的支付方式,drawable 为图标资源 id
 */
public class PayTypeEntity implements Serializable {

    private int drawable;
    private String name;
    private int payType;
    /**
     * Flipped through setChoice to mark the selected option.
     */
    private boolean choice;

    public PayTypeEntity(int drawable, String name, int payType, boolean choice) {
        this.drawable = drawable;
        this.name = name;
        this.payType = payType;
        this.choice = choice;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public int getPayType() {
        return payType;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}

/*
 * Holds one menu option: int id, double price, name and type strings, and a choice flag that
 * starts false. Each field has a plain getter and setter with no checks.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 大会员套餐 (bigMemberMenu 的 data[])
 */
public class BigMemberMenuEntity implements Serializable {

    private boolean choice;
    private int id;
    private double price;
    private String name;
    private String type;

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

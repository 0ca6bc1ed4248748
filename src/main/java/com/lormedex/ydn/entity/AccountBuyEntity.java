/*
 * Holds one purchasable option for a game: a product type code, a main and a secondary label, two
 * prices and a selected flag. Every field is read and changed through plain getters and setters,
 * with no checks. Two constructors differ only in whether yprice is supplied. It is Serializable
 * so whole instances can be passed in serialized form.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class AccountBuyEntity implements Serializable {
    private long gameId;
    private int product_type;
    private String name;
    private String nameSub;
    private double price;
    /**
     * Set only by the seven-argument constructor or setYprice; the six-argument constructor leaves
     * it at Java's default of 0.0.
     */
    private double yprice;
    /**
     * The accessor pair is isChoice/setChoice, so JavaBeans-style tools see a boolean property
     * named choice.
     */
    private boolean isChoice;

    /**
     * Leaves yprice unset, so getYprice returns 0.0 until setYprice is called.
     */
    public AccountBuyEntity(long gameId, int product_type, String name, String nameSub, double price, boolean isChoice) {
        this.gameId = gameId;
        this.product_type = product_type;
        this.name = name;
        this.nameSub = nameSub;
        this.price = price;
        this.isChoice = isChoice;
    }

    public AccountBuyEntity(long gameId, int product_type, String name, String nameSub, double price, double yprice, boolean isChoice) {
        this.gameId = gameId;
        this.product_type = product_type;
        this.name = name;
        this.nameSub = nameSub;
        this.price = price;
        this.yprice = yprice;
        this.isChoice = isChoice;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameSub() {
        return nameSub;
    }

    public void setNameSub(String nameSub) {
        this.nameSub = nameSub;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getYprice() {
        return yprice;
    }

    public void setYprice(double yprice) {
        this.yprice = yprice;
    }
}

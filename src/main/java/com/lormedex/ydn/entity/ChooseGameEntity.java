/*
 * Holds one selectable game option: an int product id, a name, an image address and a source
 * price. The price is stored as an int but handed out as text.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class ChooseGameEntity implements Serializable {

    private int product_id;
    private String game_name;
    private String list_img;
    private int source_price;

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    /**
     * Converts the stored int to text on each call, so 1999 comes back as "1999" and an unset
     * price as "0". The getter returns String while the setter takes int, so JavaBeans-style tools
     * see mismatched types for this property.
     */
    public String getSource_price() {
        return String.valueOf(source_price);
    }

    public void setSource_price(int source_price) {
        this.source_price = source_price;
    }


}

/*
 * Holds one item in a draw: a product id and status, a game name, an image address and a type
 * code. Callers can create it empty or with only the name and image, then fill in the rest through
 * setters.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class BlindBoxDrawEntity implements Serializable {

    private long product_id;
    private int product_status;
    private String game_name;
    private String list_img;
    private int type;

    /**
     * Sets only the name and image, so product_id, product_status and type stay 0 until their
     * setters are called.
     */
    public BlindBoxDrawEntity(String game_name, String list_img) {
        this.game_name = game_name;
        this.list_img = list_img;
    }

    /**
     * Needed as well because declaring the two-argument constructor removes Java's implicit
     * no-argument one; every field starts as 0 or null.
     */
    public BlindBoxDrawEntity() {
    }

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

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public int getProduct_status() {
        return product_status;
    }

    public void setProduct_status(int product_status) {
        this.product_status = product_status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}

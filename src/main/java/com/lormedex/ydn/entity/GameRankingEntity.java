/*
 * Holds one ranking entry: a name, a list image, two double prices, a product id and a list of Tag
 * objects, each tag carrying only a name. Apart from lacking score, it has GameCenterEntity's
 * fields and adds tags, yet the two classes are unrelated types.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏排行 (gameRanking 的 data[])
 */
public class GameRankingEntity implements Serializable {

    private String game_name;
    private String list_img;
    /**
     * Both prices default to 0.0 when unset.
     */
    private double group_vip_price;
    private double source_price;
    /**
     * Null when no tags are supplied; to show names, iterate the list and call getName on each
     * Tag, which may itself return null.
     */
    private List<Tag> tag;
    private long product_id;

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

    public double getGroup_vip_price() {
        return group_vip_price;
    }

    public void setGroup_vip_price(double group_vip_price) {
        this.group_vip_price = group_vip_price;
    }

    public double getSource_price() {
        return source_price;
    }

    public void setSource_price(double source_price) {
        this.source_price = source_price;
    }

    public List<Tag> getTag() {
        return tag;
    }

    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    /**
     * 游戏标签
     */
    public static class Tag implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

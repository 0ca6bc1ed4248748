/*
 * Holds a prize pool's name, percent text, card background and list of ListDTO games. percent is a
 * String, so it is shown as received without numeric parsing. The nested ListDTO is Serializable
 * so the list serializes along with its owner.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 盲盒奖池 (prizeList 的 data.list[])
 */
public class BlindBoxEntity implements Serializable {

    private String name;
    private String percent;
    private String card_bg;
    private List<ListDTO> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getCard_bg() {
        return card_bg;
    }

    public void setCard_bg(String card_bg) {
        this.card_bg = card_bg;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * 奖池内的游戏
     */
    public static class ListDTO implements Serializable {

        /**
         * Each pool entry carries only an image string and a game name.
         */
        private String list_img;
        private String game_name;

        public String getList_img() {
            return list_img;
        }

        public void setList_img(String list_img) {
            this.list_img = list_img;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }
    }
}

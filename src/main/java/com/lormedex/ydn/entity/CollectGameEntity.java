/*
 * Models one collection group as a title plus a list of ListBean entries, each a collected game
 * with an id, a type code, a name and a list image. setList stores the reference it is given
 * without copying, so later changes to that list show through getList.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏分组 (collectionList 的 data[])
 */
public class CollectGameEntity implements Serializable {

    private String title;
    /**
     * Null until set, so an empty group may come back as null rather than as an empty list.
     */
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 收藏的游戏
     */
    public static class ListBean implements Serializable {

        /**
         * Primitive fields default to 0 when unset, and the two strings default to null.
         */
        private long game_id;
        private int game_type;
        private String game_name;
        private String list_img;

        public long getGame_id() {
            return game_id;
        }

        public void setGame_id(long game_id) {
            this.game_id = game_id;
        }

        public int getGame_type() {
            return game_type;
        }

        public void setGame_type(int game_type) {
            this.game_type = game_type;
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
    }
}

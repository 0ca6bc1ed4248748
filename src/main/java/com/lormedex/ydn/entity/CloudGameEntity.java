/*
 * Carries one recommended cloud game as an id, a name, introduction text and an address string,
 * all set and read through plain accessors with no validation.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 云游戏推荐 (cloudGameList 的 data.list[])
 */
public class CloudGameEntity implements Serializable {

    /**
     * A primitive long, so a missing id reads as 0, which cannot be told apart from a real id of
     * 0.
     */
    private long game_id;
    private String game_name;
    private String game_introduce;
    private String url_addr;

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_introduce() {
        return game_introduce;
    }

    public void setGame_introduce(String game_introduce) {
        this.game_introduce = game_introduce;
    }

    public String getUrl_addr() {
        return url_addr;
    }

    public void setUrl_addr(String url_addr) {
        this.url_addr = url_addr;
    }
}

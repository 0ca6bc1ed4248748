/*
 * Holds one PC game entry with an id, a name, an address string and introduction text. It has the
 * same four fields as CloudGameEntity, declared in a different order, but it is a separate type,
 * so the two cannot be assigned to each other.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * PC 游戏 (pcGameCollect 的 data.list[])
 */
public class GamePcEntity implements Serializable {

    private long game_id;
    private String game_name;
    private String url_addr;
    private String game_introduce;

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

    public String getUrl_addr() {
        return url_addr;
    }

    public void setUrl_addr(String url_addr) {
        this.url_addr = url_addr;
    }

    public String getGame_introduce() {
        return game_introduce;
    }

    public void setGame_introduce(String game_introduce) {
        this.game_introduce = game_introduce;
    }
}

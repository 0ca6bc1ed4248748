/*
 * Holds one game from the list of games others are playing: name, introduction text, cover image,
 * a long game_id and an int game_type.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 大家都在玩 (getEveryonePlaying 的 data[])
 */
public class PlayingGameEntity implements Serializable {

    private String game_name;
    private String game_introduce;
    private String cover;
    /**
     * A long, while RecentlyPlayedEntity keeps game_id as a String, so matching the two needs a
     * conversion.
     */
    private long game_id;
    /**
     * An int code that defaults to 0 when unset; its meanings are not defined here.
     */
    private int game_type;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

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
}

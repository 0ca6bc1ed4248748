/*
 * Holds one game entry as a mutable, Serializable bean. Its getters and setters store and return
 * values unchanged, with no checks.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class HomeGameEntity implements Serializable {

    /**
     * is_vip is a primitive int, so it reads 0 when never set.
     */
    private int is_vip;
    /**
     * ydw_id is a String while game_id is a long. The two ids are stored separately, and nothing
     * links them.
     */
    private String ydw_id;
    private String cover;
    /**
     * game_type1 is one String field, so the entry holds only this single type value.
     */
    private String game_type1;
    private String game_name;
    private String game_introduce;
    private String url_addr;
    private long game_id;

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getYdw_id() {
        return ydw_id;
    }

    public void setYdw_id(String ydw_id) {
        this.ydw_id = ydw_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGame_type1() {
        return game_type1;
    }

    public void setGame_type1(String game_type1) {
        this.game_type1 = game_type1;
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

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }
}

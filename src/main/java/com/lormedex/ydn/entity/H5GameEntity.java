/*
 * Holds one H5 game record as a mutable, Serializable bean. Each private field has a getter and
 * setter that return and store the value unchanged, with no checks and no derived values.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class H5GameEntity implements Serializable {

    /**
     * id is a String while app_id is a long. The two are stored separately, and nothing here keeps
     * them related.
     */
    private String id;
    private String game_name;
    private String game_desc;
    private String ico;
    /**
     * The screen images sit in four numbered fields rather than a list. Each is null until set,
     * and a fifth image would need a new field and accessors.
     */
    private String game_screen_01;
    private String game_screen_02;
    private String game_screen_03;
    private String game_screen_04;
    private long app_id;
    private long app_sort;
    /**
     * play_width, play_height and suit_window are primitive ints, so each reads 0 when never set.
     */
    private int play_width;
    private int play_height;
    private int suit_window;
    /**
     * is_recommend is an Integer, so unlike the int fields it reads null when never set, which
     * lets callers tell unset from 0. Unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer is_recommend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getGame_screen_01() {
        return game_screen_01;
    }

    public void setGame_screen_01(String game_screen_01) {
        this.game_screen_01 = game_screen_01;
    }

    public String getGame_screen_02() {
        return game_screen_02;
    }

    public void setGame_screen_02(String game_screen_02) {
        this.game_screen_02 = game_screen_02;
    }

    public String getGame_screen_03() {
        return game_screen_03;
    }

    public void setGame_screen_03(String game_screen_03) {
        this.game_screen_03 = game_screen_03;
    }

    public String getGame_screen_04() {
        return game_screen_04;
    }

    public void setGame_screen_04(String game_screen_04) {
        this.game_screen_04 = game_screen_04;
    }

    public long getApp_id() {
        return app_id;
    }

    public void setApp_id(long app_id) {
        this.app_id = app_id;
    }

    public long getApp_sort() {
        return app_sort;
    }

    public void setApp_sort(long app_sort) {
        this.app_sort = app_sort;
    }

    public int getPlay_width() {
        return play_width;
    }

    public void setPlay_width(int play_width) {
        this.play_width = play_width;
    }

    public int getPlay_height() {
        return play_height;
    }

    public void setPlay_height(int play_height) {
        this.play_height = play_height;
    }

    public int getSuit_window() {
        return suit_window;
    }

    public void setSuit_window(int suit_window) {
        this.suit_window = suit_window;
    }

    public Integer getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(Integer is_recommend) {
        this.is_recommend = is_recommend;
    }
}

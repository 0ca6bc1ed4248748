/*
 * Holds one downloadable game entry: ids, name, type and version text, a package name, a short
 * description and two address strings, each with a plain getter and setter. Nothing is computed or
 * checked; unset fields read as 0 or null.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class FingerGameEntity implements Serializable{

    /**
     * apk_url and url_addr are separate address strings, so setting one leaves the other
     * unchanged.
     */
    private String apk_url;
    private long game_id;
    private String game_name;

    /**
     * game_size and game_version are text, so comparing them needs parsing first. As strings, "10"
     * sorts before "9".
     */
    private String game_size;
    private String game_type;
    private String game_version;
    private long id;
    /**
     * is_sandbox is an int, so a value other than 0 or 1 is stored as given. A fresh object
     * reports 0.
     */
    private int is_sandbox;
    private String package_name;
    private String short_introduce;
    private String url_addr;

    public String getApk_url() {
        return apk_url;
    }

    public long getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_size() {
        return game_size;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getGame_version() {
        return game_version;
    }

    public long getId() {
        return id;
    }

    public int getIs_sandbox() {
        return is_sandbox;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getShort_introduce() {
        return short_introduce;
    }

    public String getUrl_addr() {
        return url_addr;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_sandbox(int is_sandbox) {
        this.is_sandbox = is_sandbox;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setShort_introduce(String short_introduce) {
        this.short_introduce = short_introduce;
    }

    public void setUrl_addr(String url_addr) {
        this.url_addr = url_addr;
    }
}

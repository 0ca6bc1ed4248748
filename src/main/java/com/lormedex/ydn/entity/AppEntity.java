/*
 * Holds a compact record for one game: id, name, short introduction, version, size, two addresses,
 * package name, a type code, a sandbox flag and a receive string. AppDetailEntity uses it as the
 * element type of its recommended list. Every accessor only stores or returns its field, and it is
 * Serializable so lists of it can be serialized with their owner.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class AppEntity implements Serializable {

    /**
     * Held as a long here, while ClipboardEntity keeps its game_id as a String.
     */
    private long game_id;
    private String game_name;
    private String short_introduce;
    private String game_version;
    private String game_size;
    private String url_addr;
    private String apk_url;
    private String package_name;
    /**
     * Plain int code; it reads 0 when never set.
     */
    private int type;
    /**
     * Stored as an int, not a boolean, so any value passed to setIs_sandbox is kept as given; it
     * defaults to 0.
     */
    private int is_sandbox;

    /**
     * Declared apart from the other fields but behaves the same: a plain string that starts as
     * null.
     */
    private String receive;

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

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

    public String getShort_introduce() {
        return short_introduce;
    }

    public void setShort_introduce(String short_introduce) {
        this.short_introduce = short_introduce;
    }

    public String getGame_version() {
        return game_version;
    }

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getUrl_addr() {
        return url_addr;
    }

    public void setUrl_addr(String url_addr) {
        this.url_addr = url_addr;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_sandbox() {
        return is_sandbox;
    }

    public void setIs_sandbox(int is_sandbox) {
        this.is_sandbox = is_sandbox;
    }

}

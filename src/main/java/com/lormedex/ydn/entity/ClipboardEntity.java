/*
 * Holds a game record read or written as text: id, name, short introduction, version, size, two
 * addresses and a package name. Its fields match the first eight of AppEntity, but game_id is a
 * String and there is no type, sandbox or receive field. Every accessor only stores or returns its
 * field, with no parsing or checks.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class ClipboardEntity implements Serializable {

    /**
     * Kept as text, so comparing it with AppEntity's long id needs a conversion such as
     * Long.parseLong, which throws NumberFormatException on non-numeric text or null.
     */
    private String game_id;
    private String game_name;
    private String short_introduce;
    private String game_version;
    private String game_size;
    private String url_addr;
    private String apk_url;
    private String package_name;

    public String getGame_id() {
        // Returns the id string exactly as it was stored; null if never set.
        return game_id;
    }

    public void setGame_id(String game_id) {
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
        // Stores the value as given, with no check that it is a usable address.
        this.apk_url = apk_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
}

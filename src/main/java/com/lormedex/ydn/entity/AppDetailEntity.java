/*
 * Carries the full detail record of one game: ids, name, tag and type labels, download locations,
 * media, version, size, update time, score, a follow flag and a free-form parameter string. It
 * also holds three lists: screenshot addresses, recommended entries and gifts. Every field is only
 * stored and returned through its getter and setter, with no validation and no defaults beyond
 * Java's 0 and null. The recommended list reuses AppEntity, the smaller per-game record, so a
 * detail view and its suggestions share one shape. Serializing an instance needs every list
 * element to be serializable; AppEntity is, but the gift list's element type is not fixed.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

public class AppDetailEntity implements Serializable {

    private long game_id;
    private String game_name;
    private String game_tag;
    private String game_type;
    private String game_type1;
    private String url_addr;
    private String download_url;
    private String download_pc;
    private String platform;
    /**
     * Plain int code with no meaning applied here; it reads 0 when never set.
     */
    private int img_status;
    private String game_video;
    private String game_version;
    private String game_introduce;
    private String game_size;
    private String game_update_time;
    /**
     * Defaults to 0.0, so an unset score cannot be told apart from a real score of zero.
     */
    private double score;
    private String appId;
    /**
     * Kept as an int rather than a boolean, so any number the caller stores is returned unchanged;
     * it reads 0 when never set.
     */
    private int is_follow;
    private String package_name;
    private String cover;
    /**
     * Kept as one opaque string; nothing in this class parses or splits it.
     */
    private String boxParams;

    public String getBoxParams() {
        // Returns null until setBoxParams has been called.
        return boxParams;
    }

    public void setBoxParams(String boxParams) {
        this.boxParams = boxParams;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    /**
     * These fields are declared after some methods, but with no initializers their order has no
     * effect; they start as null or 0 like the others.
     */
    private List<String> game_img_addr;
    /**
     * Holds AppEntity items, the compact record used for suggested games.
     */
    private List<AppEntity> recommendApply;
    private int game_vendor;
    /**
     * A second long id kept apart from game_id; it defaults to 0.
     */
    private long ydw_id;
    /**
     * Typed List<?>, so callers can read elements only as Object and cannot add anything except
     * null through this type.
     */
    private List<?> gift;



    public List<?> getGift() {
        // Returns the stored list itself, so changes a caller makes to it show up in this entity;
        // null if never set.
        return gift;
    }

    public void setGift(List<?> gift) {
        this.gift = gift;
    }

    public long getYdw_id() {
        return ydw_id;
    }

    public void setYdw_id(long ydw_id) {
        this.ydw_id = ydw_id;
    }

    public int getGame_vendor() {
        return game_vendor;
    }

    public void setGame_vendor(int game_vendor) {
        this.game_vendor = game_vendor;
    }



    public long getGame_id() {
        // Reads 0 until set, since the long field has no initializer.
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

    public String getGame_tag() {
        return game_tag;
    }

    public void setGame_tag(String game_tag) {
        this.game_tag = game_tag;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getGame_type1() {
        return game_type1;
    }

    public void setGame_type1(String game_type1) {
        this.game_type1 = game_type1;
    }

    public String getUrl_addr() {
        return url_addr;
    }

    public void setUrl_addr(String url_addr) {
        this.url_addr = url_addr;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getDownload_pc() {
        return download_pc;
    }

    public void setDownload_pc(String download_pc) {
        this.download_pc = download_pc;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getImg_status() {
        return img_status;
    }

    public void setImg_status(int img_status) {
        this.img_status = img_status;
    }

    public String getGame_video() {
        return game_video;
    }

    public void setGame_video(String game_video) {
        this.game_video = game_video;
    }

    public String getGame_version() {
        return game_version;
    }

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public String getGame_introduce() {
        return game_introduce;
    }

    public void setGame_introduce(String game_introduce) {
        this.game_introduce = game_introduce;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getGame_update_time() {
        return game_update_time;
    }

    public void setGame_update_time(String game_update_time) {
        this.game_update_time = game_update_time;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public List<String> getGame_img_addr() {
        // Returns the stored list reference, not a copy; null when no list was set.
        return game_img_addr;
    }

    public void setGame_img_addr(List<String> game_img_addr) {
        this.game_img_addr = game_img_addr;
    }

    public List<AppEntity> getRecommendApply() {
        // Returns the stored list reference; null if setRecommendApply was never called.
        return recommendApply;
    }

    public void setRecommendApply(List<AppEntity> recommendApply) {
        this.recommendApply = recommendApply;
    }

}

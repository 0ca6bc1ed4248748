/*
 * Holds one message-center entry: title, content, cover image, a display date string and a raw
 * addtime string, an unread flag, a type and a long id. All values are held as given, with no
 * parsing or checks.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 消息中心的消息 (messageList 的 data[])
 */
public class MessageEntity implements Serializable {

    private String title;
    private String content;
    private String cover_img;
    private String date_str;
    /**
     * An int flag, not a boolean, and 0 by default, so an entry that never had it set reads the
     * same as one with value 0.
     */
    private int is_unread;
    /**
     * A free-form String; this class does not check its values.
     */
    private String type;
    /**
     * Kept as a String beside date_str, and neither one is parsed into a time here.
     */
    private String addtime;
    /**
     * A long id that stays 0 until set.
     */
    private long id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public int getIs_unread() {
        return is_unread;
    }

    public void setIs_unread(int is_unread) {
        this.is_unread = is_unread;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

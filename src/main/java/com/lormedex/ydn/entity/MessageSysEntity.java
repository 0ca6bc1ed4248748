/*
 * Holds one system message: title, display date string, cover image, content and a long id. Every
 * field is a plain value with a getter and a setter.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 系统消息 (msgList sys_msg 的 data.list[])
 */
public class MessageSysEntity implements Serializable {

    private String title;
    private String date_str;
    private String cover_img;
    private String content;
    /**
     * Defaults to 0, so an unset id cannot be told apart from a real 0.
     */
    private long id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

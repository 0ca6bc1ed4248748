/*
 * Holds one key layout scheme: a title, an author nickname, two int flags, an image address, an id
 * and m_value, all exposed through plain accessors.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 键位方案 (keyBoardList 的 data.list[])
 */
public class KeyboardListEntity implements Serializable {

    private String title;
    private String nickname;
    /**
     * is_enabled and is_show are ints, not booleans, so callers compare them against codes.
     */
    private int is_enabled;
    private String img;
    private long id;
    private int is_show;
    /**
     * m_value is raw text, described by KeyMapperEntity as a JSON array of keys, so it must be
     * parsed into KeyMapperEntity objects separately; this class never parses or validates it.
     */
    private String m_value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(int is_enabled) {
        this.is_enabled = is_enabled;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getM_value() {
        return m_value;
    }

    public void setM_value(String m_value) {
        this.m_value = m_value;
    }
}

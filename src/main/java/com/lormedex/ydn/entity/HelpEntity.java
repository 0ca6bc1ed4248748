/*
 * Holds one help center entry as a title and an int id, with a getter and setter for each and no
 * validation; id defaults to 0 when unset.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 帮助中心条目 (helpCenter 的 data.list[])
 */
public class HelpEntity implements Serializable {

    private String title;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

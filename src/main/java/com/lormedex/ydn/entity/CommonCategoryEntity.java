/*
 * Builds a category tag locally from an id, a name and a count, all fixed by the constructor. The
 * getters expose only id and name, and there are no setters.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 本地的分类标签
 */
public class CommonCategoryEntity implements Serializable {

    private int id;
    private String name;
    private long count;

    public CommonCategoryEntity(int id, String name, long count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Groups one section of search results: a section name, a type code and a raw ArrayList of result
 * objects, all fixed at construction.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一组搜索结果,type 1 云游戏 2 手游 3 H5 4 商城
 */
public class SearchListEntity implements Serializable {

    private String name;
    private int type;
    /**
     * A raw ArrayList with no element type, so elements come back as Object and must be cast by
     * the caller.
     */
    private ArrayList objects;

    /**
     * Stores the given list itself without copying it, so later changes to that list show up here.
     */
    public SearchListEntity(String name, int type, ArrayList objects) {
        this.name = name;
        this.type = type;
        this.objects = objects;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public ArrayList getObjects() {
        return objects;
    }
}

/*
 * Stores a carousel item's type code and address. Both are fixed by the constructor because there
 * are no setters, and any int is accepted for type.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 详情页轮播项,type 1 为视频,2 为图片
 */
public class ImageVideoEntity implements Serializable {

    private int type;
    private String urlStr;

    public ImageVideoEntity(int type, String urlStr) {
        this.type = type;
        this.urlStr = urlStr;
    }

    public int getType() {
        return type;
    }

    public String getUrlStr() {
        return urlStr;
    }
}

/*
 * Holds one banner's image string and long id, each with a getter and setter. It implements
 * Serializable, so instances can be put in an Intent or Bundle.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 应用中心横幅 (applyBanner 的 data[])
 */
public class AppBannerEntity implements Serializable {

    private String banner_img;
    private long id;

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

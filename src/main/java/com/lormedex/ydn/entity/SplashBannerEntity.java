/*
 * Holds one local guide page: a drawable resource id, a title, a subtitle and a flag for whether
 * the page shows a button. All four values are set once in the constructor and have no setters.
 * Serializable, so a page can be passed between screens.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 本地的引导页,resourceId 为图片资源 id
 */
public class SplashBannerEntity implements Serializable {

    private int resourceId;
    private String title;
    private String subTitle;
    private boolean showButton;

    public SplashBannerEntity(int resourceId, String title, String subTitle, boolean showButton) {
        this.resourceId = resourceId;
        this.title = title;
        this.subTitle = subTitle;
        this.showButton = showButton;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isShowButton() {
        return showButton;
    }
}

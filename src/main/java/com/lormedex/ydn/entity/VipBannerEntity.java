/*
 * Carries one banner's type code, its name, userUrl and subInfo texts, and two images. An instance
 * is filled either through the six-argument constructor or through setters after the empty one.
 */
package com.lormedex.ydn.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Holds Drawable objects rather than resource ids, so each banner keeps the exact images passed
 * in. The Drawables are not serialized; a deserialized copy has no images.
 */
public class VipBannerEntity implements Serializable {

  private int type;
  private String name;
  private String userUrl;
  private String subInfo;
  private transient Drawable tagDrawable;
  private transient Drawable bgDrawable;

  public int getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public String getUserUrl() {
    return userUrl;
  }

  public String getSubInfo() {
    return subInfo;
  }

  public Drawable getTagDrawable() {
    return tagDrawable;
  }

  public Drawable getBgDrawable() {
    return bgDrawable;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUserUrl(String userUrl) {
    this.userUrl = userUrl;
  }

  public void setSubInfo(String subInfo) {
    this.subInfo = subInfo;
  }

  public void setTagDrawable(Drawable tagDrawable) {
    this.tagDrawable = tagDrawable;
  }

  public void setBgDrawable(Drawable bgDrawable) {
    this.bgDrawable = bgDrawable;
  }

  /**
   * Leaves type at 0 and every reference null until setters run.
   */
  public VipBannerEntity(){

  }

  /**
   * Stores the Drawable references as given, so two banners built with the same Drawable share one
   * object, and any change to its state affects both.
   */
  public VipBannerEntity(int type, String name, String userUrl, String subInfo,
      Drawable tagDrawable, Drawable bgDrawable) {
    this.type = type;
    this.name = name;
    this.userUrl = userUrl;
    this.subInfo = subInfo;
    this.tagDrawable = tagDrawable;
    this.bgDrawable = bgDrawable;
  }
}

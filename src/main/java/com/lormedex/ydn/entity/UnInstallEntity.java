/*
 * Describes one game entry by name, package, version, ids, addresses and size, plus a mutable
 * isChoice flag. An instance can be built empty and filled by setters, or filled at once by the
 * full constructor.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

public class UnInstallEntity implements Serializable{
  /**
   * mTaskId and game_id are separate longs; neither is derived from the other, and both are 0
   * after the no-arg constructor.
   */
  private long mTaskId;
  private String game_name;
  private String package_name;
  private String game_version;
  private long game_id;
  private String url_addr;
  private String apk_url;
  private String short_introduce;
  private String game_size;
  /**
   * Starts false. It is read through isChoice() and changed through setChoice, so the bean
   * property name is choice rather than isChoice.
   */
  private boolean isChoice;

  public long getmTaskId() {
    return mTaskId;
  }

  public String getGame_name() {
    return game_name;
  }

  public String getPackage_name() {
    return package_name;
  }

  public String getGame_version() {
    return game_version;
  }

  public long getGame_id() {
    return game_id;
  }

  public String getUrl_addr() {
    return url_addr;
  }

  public String getApk_url() {
    return apk_url;
  }

  public String getShort_introduce() {
    return short_introduce;
  }

  public String getGame_size() {
    return game_size;
  }

  public boolean isChoice() {
    return isChoice;
  }

  public void setmTaskId(long mTaskId) {
    this.mTaskId = mTaskId;
  }

  public void setGame_name(String game_name) {
    this.game_name = game_name;
  }

  public void setPackage_name(String package_name) {
    this.package_name = package_name;
  }

  public void setGame_version(String game_version) {
    this.game_version = game_version;
  }

  public void setGame_id(long game_id) {
    this.game_id = game_id;
  }

  public void setUrl_addr(String url_addr) {
    this.url_addr = url_addr;
  }

  public void setApk_url(String apk_url) {
    this.apk_url = apk_url;
  }

  public void setShort_introduce(String short_introduce) {
    this.short_introduce = short_introduce;
  }

  public void setGame_size(String game_size) {
    this.game_size = game_size;
  }

  public void setChoice(boolean choice) {
    isChoice = choice;
  }

  public UnInstallEntity(){

  }

  /**
   * Arguments map one to one onto fields in declaration order. Several neighbouring parameters are
   * Strings, so swapping two such as url_addr and apk_url compiles without error.
   */
  public UnInstallEntity(long mTaskId, String game_name, String package_name,
      String game_version, long game_id, String url_addr, String apk_url, String short_introduce,
      String game_size, boolean isChoice) {
    this.mTaskId = mTaskId;
    this.game_name = game_name;
    this.package_name = package_name;
    this.game_version = game_version;
    this.game_id = game_id;
    this.url_addr = url_addr;
    this.apk_url = apk_url;
    this.short_introduce = short_introduce;
    this.game_size = game_size;
    this.isChoice = isChoice;
  }



}

/*
 * Holds a QQ user's gender, nickname and figureurl_qq image string. Gender is a String, so its
 * values are whatever the source supplies.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * QQ 用户信息
 */
public class QQInfoEntity implements Serializable {

    private String gender;
    /**
     * Null until set, so callers must check it before use.
     */
    private String figureurl_qq;
    private String nickname;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }

    public void setFigureurl_qq(String figureurl_qq) {
        this.figureurl_qq = figureurl_qq;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

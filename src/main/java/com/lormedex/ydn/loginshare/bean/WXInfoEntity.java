/*
 * Plain data holder for a WeChat user's profile as returned by sns/userinfo: gender code, avatar
 * URL and nickname, each with a getter and setter.
 */
package com.lormedex.ydn.loginshare.bean;

/**
 * 微信用户信息 (sns/userinfo 的应答),sex 1 为男,2 为女
 */
public class WXInfoEntity {

    private int sex;
    private String headimgurl;
    private String nickname;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

/*
 * Plain data holder for the WeChat sns/oauth2/access_token reply; the field names keep the reply's
 * key spelling, including the snake_case access_token and its accessors.
 */
package com.lormedex.ydn.loginshare.bean;

/**
 * 微信授权结果 (sns/oauth2/access_token 的应答)
 */
public class WXLoginResultEntity {

    private String openid;
    private String unionid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

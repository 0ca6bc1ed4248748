/*
 * Mutable holder pairing a SocialType with an integer error code and a code string, each exposed
 * through a getter and a setter.
 */
package com.lormedex.ydn.loginshare.bean;

import com.lormedex.ydn.loginshare.base.SocialType;

public class WeiXin {
    private SocialType type;
    private int errCode;
    private String code;

    /**
     * Stores the values as given with no checks, so type and code may be null.
     */
    public WeiXin(SocialType type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public int getErrCode() {
        return errCode;
    }

    public SocialType getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setType(SocialType type) {
        this.type = type;
    }

}

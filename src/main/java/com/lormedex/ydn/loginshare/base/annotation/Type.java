/*
 * Integer codes for share (1–6), auth (11–14) and pay (21–22) targets, kept only in source because
 * of SOURCE retention; it has no code for QQ_PUBLISHshare.
 */
package com.lormedex.ydn.loginshare.base.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Type {
    int QQ_Share = 1;
    int QQ_ZONE_Share = 2;
    int WEIBO_Share = 3;
    int WEIXIN_Share = 4;
    int WEIXIN_PYQ_Share = 5;
    int ALIPAY_Share = 6;
    int QQ_Auth = 11;
    int WEIXIN_Auth = 12;
    int WEIBO_Auth = 13;
    int ALIPAY_Auth = 14;
    int WEIXIN_Pay = 21;
    int ALIPAY_Pay = 22;
}

/*
 * Lists the share, auth and pay targets carried by ShareEntity and WeiXin.
 */
package com.lormedex.ydn.loginshare.base;

public enum SocialType {
    QQ_Share, QQ_ZONE_Share,QQ_PUBLISHshare, WEIXIN_Share, WEIXIN_PYQ_Share, WEIBO_Share, ALIPAY_Share,
    QQ_Auth, WEIBO_Auth, WEIXIN_Auth, ALIPAY_Auth,WEIXIN_Pay,ALIPAY_Pay
}

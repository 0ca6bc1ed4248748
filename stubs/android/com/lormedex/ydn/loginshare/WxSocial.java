// Stand-in for the WeChat SDK's registration (WeChat login and share, an outside service that cannot run here): keeps the app id.
package com.lormedex.ydn.loginshare;

public class WxSocial {
    public static String weixinId;

    public static void setWeixinId(String weixinId) {
        WxSocial.weixinId = weixinId;
    }
}

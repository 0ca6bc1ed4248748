// Stand-in for the Weibo SDK's registration (Weibo share, an outside service that cannot run here): keeps the app key.
package com.lormedex.ydn.loginshare;

public class WbSocial {
    public static String appKey;
    public static String redirectUrl;

    public static void setWbApp(String appKey, String redirectUrl) {
        WbSocial.appKey = appKey;
        WbSocial.redirectUrl = redirectUrl;
    }
}

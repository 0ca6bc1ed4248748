// Stand-in for the QQ SDK's registration (QQ login and share, an outside service that cannot run here): keeps the app id.
package com.lormedex.ydn.loginshare;

public class QqSocial {
    public static String appId;

    public static void setAppId(String appId) {
        QqSocial.appId = appId;
    }
}

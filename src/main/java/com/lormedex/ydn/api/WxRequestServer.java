/*
 * Returns the request host from the system property ydn.wxhost, or a fixed default when that
 * property is unset.
 */
package com.lormedex.ydn.api;

import com.base.https.config.IRequestServer;

/**
 * desc   : 微信开放平台接口的服务器（sns/oauth2/access_token、sns/userinfo），系统属性 ydn.wxhost 可改
 */
public class WxRequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return System.getProperty("ydn.wxhost", "https://api.weixin.qq.com/");
    }
}

/*
 * Supplies the base host to the HTTP library. The system property is read on every call, so a
 * change affects later requests.
 */
package com.lormedex.ydn.helper;

import com.base.https.config.IRequestServer;
import com.lormedex.ydn.base.AppConfig;

/**
 * desc   : 服务器配置。系统属性 ydn.host 可把应用指向别的服务器（如本机的测试服务器），默认是 AppConfig 的域名
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return System.getProperty("ydn.host", AppConfig.getHostUrl());
    }
}
